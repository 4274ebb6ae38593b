/*
 * Defers one call that takes a long value. The constructor stores a target, the long and a
 * selector. run() casts the target to the type that selector picks and passes the long to that
 * type's static helper. Every selector other than 0 and 1 goes to w9_2.
 */
package androidx.media3.exoplayer.audio;

import com.applovin.impl.adview.l;
import com.applovin.impl.w1_2;
import com.ogury.ad.internal.w9_2;

public final class ListenerNotifyRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final long argument;

    public ListenerNotifyRunnable(Object target, long argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) this.target, this.argument);
                return;
            case 1:
                w1_2.c((l) this.target, this.argument);
                return;
            default:
                w9_2.a((w9_2) this.target, this.argument);
                return;
        }
    }
}
