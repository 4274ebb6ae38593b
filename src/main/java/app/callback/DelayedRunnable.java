/*
 * Each time run() executes, it calls the static M3.a with the stored owner, a null middle argument
 * and the flag captured at construction.
 */
package app.callback;

import com.inmobi.media.M3;

public final class DelayedRunnable implements Runnable {
    public final M3 owner;
    public final boolean flag;

    public DelayedRunnable(M3 owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        M3.a(this.owner, null, this.flag);
    }
}
