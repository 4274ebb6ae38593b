/*
 * Runnable that captures a Context, a name and a registry callback and passes all three to
 * NetworkRegistry.a in onRun; run only hands this object to io.bidmachine.utils.a_2.a.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.internal.utils.LogSafeRunnable;

import reporting.ErrorReporter;

public final class NetworkRegistrationRunnable implements LogSafeRunnable {

    public final NetworkRegistryCallback callback;

    public final Context context;

    public final String name;

    public NetworkRegistrationRunnable(Context context, String name, NetworkRegistryCallback callback) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void onRun() {
        NetworkRegistry.a(context, name, callback);
    }

    @Override
    public final void onThrows(Throwable th) throws Throwable {
        // Any throwable goes to ErrorReporter.a together with this runnable, and the throws clause
        // lets that call propagate.
        ErrorReporter.a(this, th);
    }

    @Override
    public final void run() {
        io.bidmachine.utils.a_2.a(this);
    }
}
