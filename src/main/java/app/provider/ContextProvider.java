/*
 * Implements Factory by taking the Context from the holder's instance field on each get() call and
 * wrapping it in a new ContextService, so no two calls return the same wrapper.
 */
package app.provider;

import android.content.Context;

import app.inject.Factory;
import app.inject.InstanceHolder;

public final class ContextProvider implements Factory {
    public final InstanceHolder contextSource;

    public ContextProvider(InstanceHolder contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextSource.instance;
        return new ContextService(context);
    }
}
