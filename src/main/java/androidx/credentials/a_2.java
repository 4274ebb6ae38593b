/*
 * Executor whose behaviour is fixed by the int given at construction. Mode 0 runs each task
 * directly, and any other mode hands it to a static method of CompositingVideoSinkProvider.
 */
package androidx.credentials;

import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    // Selects how submitted runnables are executed.
    public final int b;

    public a_2(int i) {
        this.b = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.b) {
            case 0:
                // Runs on the calling thread, so execute returns only after the task ends, and the
                // task's exceptions reach the caller.
                runnable.run();
                return;
            default:
                CompositingVideoSinkProvider.a(runnable);
                return;
        }
    }
}
