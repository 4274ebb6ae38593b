/*
 * Executor that routes each submitted Runnable by kind: kind 0 posts it to a HandlerWrapper, and
 * any other kind passes the target and the runnable to SimpleBasePlayer.h.
 */
package androidx.media3.exoplayer.video;

import androidx.media3.common.util.HandlerWrapper;

import io.bidmachine.media3.common.SimpleBasePlayer;

import java.util.concurrent.Executor;

public final class a_2
    implements Executor {
    public final int kind;
    public final Object target;

    @Override
    public void execute(Runnable runnable) {
        switch (kind) {
            default:
                SimpleBasePlayer.h((SimpleBasePlayer)target, runnable);
                return;

            case 0:
                ((HandlerWrapper)target).post(runnable);
                return;
        }
    }

    /**
     * The target comes first and the kind second; the target's type must match the kind, because
     * execute casts it without checking.
     */
    public a_2(Object target,
               int kind) {
        this.kind = kind;
        this.target = target;
    }
}
