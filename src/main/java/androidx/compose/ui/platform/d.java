/*
 * Listens for ViewTreeObserver scroll changes and sends each one to one of two static handlers,
 * chosen by the int given at construction, along with the stored target object.
 */
package androidx.compose.ui.platform;

import android.view.ViewTreeObserver;

import com.ogury.ad.internal.q0_2;

public final class d implements ViewTreeObserver.OnScrollChangedListener {
    // Selects which kind of target is notified on scroll changes.
    public final int b;
    public final Object c;

    public d(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        // Mode 0 needs c to be an AndroidComposeView, and any other mode needs a q0_2. Otherwise
        // the cast throws ClassCastException on the first scroll.
        switch (this.b) {
            case 0:
                AndroidComposeView.a((AndroidComposeView) this.c);
                return;
            default:
                q0_2.a((q0_2) this.c);
                return;
        }
    }
}
