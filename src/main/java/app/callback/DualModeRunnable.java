/*
 * One Runnable serves two kinds of call, and the constructor used sets mode. run() then casts
 * target and extra back to the types that constructor took. Mode 0 holds a D5 and a String and
 * calls D5.b, while mode 1 holds a K6 and an M6 and calls K6.a. The flag reaches both calls, but
 * at a different argument position in each.
 */
package app.callback;

import com.inmobi.media.D5;
import com.inmobi.media.K6;
import com.inmobi.media.M6;

public final class DualModeRunnable implements Runnable {
    public final Object extra;
    public final int mode;
    public final Object target;
    public final boolean flag;

    public DualModeRunnable(D5 target, boolean flag, String extra) {
        this.mode = 0;
        this.target = target;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                D5.b((D5) this.target, this.flag, (String) this.extra);
                return;
            default:
                K6.a((K6) this.target, (M6) this.extra, this.flag);
                return;
        }
    }

    public DualModeRunnable(K6 target, M6 extra, boolean flag) {
        this.mode = 1;
        this.target = target;
        this.extra = extra;
        this.flag = flag;
    }
}
