/*
 * The SDK kinds split from DispatchRunnable. Runs one of several unrelated actions on the UI or
 * worker thread that executes it, chosen by kind, with target cast to whatever that kind expects.
 * Kinds cover marking a stream open and arming its health check, rethrowing a captured error, and
 * counting down a task. Each instance performs its one action every time run is called.
 */
package app.dispatch2;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.adapters.inmobi.rewardedvideo.InMobiRewardedVideoAdapter;

import db.Pointer;

import firestoreutil.FirestoreLogger;
import firestoreutil.TaskQueue;

import net.pubnative.lite.sdk.mraid.MRAIDView;

import tasks.CountdownTask;

import work.TaskScheduler;

public  final class SdkDispatchRunnable implements Runnable {

    public final Object target;
    public final int kind;
    public SdkDispatchRunnable(Object target,int kind){
        this.kind=kind;
        this.target=target;
    }
    /**
     * Always uses kind 8 and stores only the entry. The pointer argument is not kept.
     */
    public SdkDispatchRunnable(TaskScheduler.Entry entry, Pointer pointer) {
        this.kind=8;

        this.target=entry;
    }

    public final void run() {
        switch(this.kind){
            // Moves the stream to Open, then arms a health-check timer on the stream's queue. The
            // timer is created only when field a is still null, so a repeated open does not
            // schedule a second one.
            case 0:
                com.google.firebase.firestore.remote.a_2 stream = ((com.google.firebase.firestore.remote.a_2.c) this.target).this$0;
                FirestoreLogger.debug(stream.getClass().getSimpleName(), "(%x) Stream is open", System.identityHashCode(stream));
                stream.h_3 = StreamState.Open;
                stream.l.e();
                if (stream.a == null) {
                    androidx.work.impl.background.systemalarm.a_2 healthCheck = new androidx.work.impl.background.systemalarm.a_2(stream, 26);
                    long delay = com.google.firebase.firestore.remote.a_2.p;
                    TaskQueue.TimerId timerId = TaskQueue.TimerId.HEALTH_CHECK_TIMEOUT;
                    stream.a = stream.f.b(timerId, delay, healthCheck);
                }
                return;
            case 1:
                InMobiUnifiedIdService.a((InMobiUserDataModel) target);
                return;
            // Rethrows the captured error from run so that it fails the thread running this
            // runnable. An OutOfMemoryError is rethrown as a new OutOfMemoryError with a hint and
            // the original as its cause. Anything else is wrapped in RuntimeException.
            case 2:
                Throwable error=(Throwable)this.target;
                if (error instanceof OutOfMemoryError) {
                    OutOfMemoryError e=new OutOfMemoryError("Firestore (25.1.4) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data."
                    );
                    e.initCause(error);
                    throw e;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (25.1.4).", error);
            case 3:
                MRAIDView.l((MRAIDView)this.target);
                return;
            case 4:
                InMobiRewardedVideoAdapter.a((InMobiInterstitial)target);
                return;
            case 7:
                CountdownTask task=(CountdownTask)this.target;
                // The decrement and the check run under task.lock, and a task already done is left
                // untouched. From pending 1 this run reaches 0 and completes the task. From
                // pending 0 it reaches -1 and fails the task with IllegalStateException.
                synchronized (task.lock) {
                    if (!task.done) {
                        task.pending -= 1L;
                        long remaining = task.pending;
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                task.fail(new IllegalStateException());
                            } else {
                                task.complete();
                            }
                        }
                    }
                }
                return;
            default:
                ((TaskScheduler.Entry)this.target).getClass();
                throw null;
        }
    }
}
