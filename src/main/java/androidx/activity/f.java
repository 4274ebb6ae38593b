/*
 * Adapts a lifecycle observer callback into a call to ComponentActivity.b. Each call carries the
 * dispatcher and activity captured at construction, along with the owner and event of that state
 * change.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class f implements LifecycleEventObserver {
    public final OnBackPressedDispatcher b;
    public final ComponentActivity c;

    public f(ComponentActivity activity, OnBackPressedDispatcher onBackPressedDispatcher) {
        this.b = onBackPressedDispatcher;
        this.c = activity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ComponentActivity.b(this.b, this.c, lifecycleOwner, event);
    }
}
