package androidx.media3.common.util;

import java.util.concurrent.ThreadFactory;

/**
 * Creates threads named by the stored threadName, and kind chooses the helper that builds them: 0
 * uses Util.d in this package, and any other value uses the bidmachine Util.a.
 */
public final class j_2 implements ThreadFactory {
    public final int kind;
    public final String threadName;

    public j_2(String threadName, int kind) {
        this.kind = kind;
        this.threadName = threadName;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return Util.d(this.threadName, runnable);
            default:
                return io.bidmachine.media3.common.util.Util.a(this.threadName, runnable);
        }
    }
}
