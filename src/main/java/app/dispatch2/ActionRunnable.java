/*
 * Runs one action that needs both a target and an argument, chosen by kind. Kinds cover handling a
 * server-side stream close, queuing a work item, answering unimplemented method calls, logging,
 * handing stats to a player, and finishing a scheduled job. Kind 4 (resetting window brightness)
 * moved to platform.data.BrightnessRunnable.
 * target and argument are cast per kind, so the constructor caller must pair them with the right
 * kind.
 */
package app.dispatch2;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobParameters;
import android.view.Window;
import android.view.WindowManager;

import app.logging.LogChannelController;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.ogury.ad.internal.h1_2;

import firestoreutil.FirestoreLogger;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.jvm.functions.Function0;

import media.AudioUtil;

import net.pubnative.lite.sdk.viewability.ViewabilityManager;

import playback.PlayerCallback;

import rpc.CallStatus;

import stats.QoeStatsCollector;

import util.Assertions;

import workqueue.WorkQueue;

public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;
    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    public final void run() {
        switch(this.kind) {
            // Logs the close at debug level when the status is OK and as a warning otherwise. It
            // then requires that the stream was started and moves it to the Error state with the
            // same status.
            case 0:
                com.google.firebase.firestore.remote.a_2.c server = (com.google.firebase.firestore.remote.a_2.c)this.target;
                CallStatus status = (CallStatus) this.argument;
                if (status.isOk()) {
                    FirestoreLogger.debug(server.this$0.getClass().getSimpleName(), "(%x) Stream closed.", new Object[]{System.identityHashCode(server.this$0)});
                } else {
                    FirestoreLogger.warn(server.this$0.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", new Object[]{System.identityHashCode(server.this$0), status});
                }
                com.google.firebase.firestore.remote.a_2 stream = server.this$0;
                Assertions.hardAssert(stream.d(), "Can't handle server close on non-started stream!");
                stream.a(StreamState.Error, status);
                return;
            case 1:
                // Wraps the holder and the work item into a single runnable and executes it on the
                // holder's own queue, not on the current thread.
                TaskHolder taskHolder =(TaskHolder) this.target;
                androidx.core.content.res.a_2 worker=new androidx.core.content.res.a_2(21,taskHolder, (WorkQueue.WorkItem)argument);
                taskHolder.queue.execute(worker);
                return;
            case 2:
                h1_2.b((h1_2)this.target,(Function0)this.argument);
            return;
            case 3:
                ViewabilityManager.a((ViewabilityManager)this.target, (Application) this.argument);
                return;

            // Replies with error code "not impl!!!" and a message such as "setVolume not impl!"
            // built from the called method's name, with an empty details string.
            case 5:
                MethodChannel.Result target=(MethodChannel.Result)this.target;
                MethodCall call=(MethodCall)this.argument;
                String errorStr = call.method + " not impl!";
                target.error("not impl!!!", errorStr, "");
                return;
            case 6:
                // The level is read from LogChannelController.defaultLevel on each run, so
                // changing that static changes the level of later messages.
                Level level = LogChannelController.defaultLevel;

                Logger logger=(Logger)this.target;
                String message=(String)this.argument;
                logger.log(level,message);
                return;
            case 7:
                PlayerCallback component=(PlayerCallback)this.target;
                QoeStatsCollector qoeStatsCollector=(QoeStatsCollector) this.argument;
                component.getClass();
                synchronized (qoeStatsCollector) {

                }
                com.google.android.exoplayer2.j_2.b_2 playerListener=component.listener;
                int sdkInt = AudioUtil.SDK_INT;
                com.google.android.exoplayer2.j_2 playerImpl=playerListener.this$0;
                // The collector is passed to the player's field r, and then the player's field Q
                // is cleared.
                playerImpl.r.a(qoeStatsCollector);
                playerImpl.Q=null;
                return;
            default:
                int code = JobInfoSchedulerService.b;
                JobInfoSchedulerService schedulerService = (JobInfoSchedulerService) this.target;
                // Passing false tells JobScheduler that the job finished and should not be
                // rescheduled.
                schedulerService.jobFinished((JobParameters) this.argument, false);

        }
    }
}
