/*
 * Runs one of six deferred actions that each need two objects, with the branch fixed by the task
 * type given at construction. Types 0 to 2 pass both objects to static methods of other classes.
 * Type 3 clears a TaskHolder's connectivity timer and queues follow-up work, and type 4 answers a
 * Flutter method call with an error. Any other value reports a released video decoder. Both
 * objects are cast in run() to the types their branch expects.
 */
package app.callback;

import android.content.Context;
import android.support.v4.media.e;

import androidx.media3.exoplayer.drm.k;

import app.dispatch2.TaskHolder;
import app.logging.FirestoreLogger;
import app.media.AudioUtil;
import app.queue.WorkQueue;
import app.video.VideoEventRelay;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.Yb;
import com.inmobi.media.m6_2;
import com.inmobi.media.tc_2;
import com.inmobi.media.y5_2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Objects;

public final class MultiTaskRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int taskType;

    public MultiTaskRunnable(int taskType, Object obj, Object obj2) {
        this.taskType = taskType;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (taskType) {
            case 0:
                m6_2.a((m6_2) obj, (Context) obj2);
                break;
            case 1:
                tc_2.a((tc_2) obj, (Yb) obj2);
                break;
            case 2:
                y5_2.B((y5_2) obj, (AdMetaInfo) obj2);
                break;
            case 3:
                TaskHolder taskHolder = (TaskHolder) obj;
                WorkQueue.Task task = (WorkQueue.Task) obj2;
                taskHolder.getClass();
                FirestoreLogger.log("GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.");
                // The timer is cancelled and then set to null, so a later pass finds no timer and
                // does not cancel it again. If it is already null, only the first log line is
                // written.
                if (taskHolder.connectivityTimer != null) {
                    FirestoreLogger.log("GrpcCallProvider", "Clearing the connectivityAttemptTimer");
                    taskHolder.connectivityTimer.cancel();
                    taskHolder.connectivityTimer = null;
                }
                // The follow-up work is built from the holder and the task and is handed to the
                // holder's queue instead of running inline here.
                taskHolder.queue.enqueue(new k(26, taskHolder, task));
                break;
            case 4:
                // In this branch the first object must be the MethodChannel.Result and the second
                // the MethodCall. The call's method name is built into the message that is sent
                // with the error code "not impl!!!".
                String str = e.j(new StringBuilder(), ((MethodCall) obj2).method, " not impl!");
                ((MethodChannel.Result) obj).error("not impl!!!", str, "");
                break;
            default:
                VideoEventRelay relay = (VideoEventRelay) obj;
                // requireNonNull makes a null relay fail at this point, before the listener chain
                // is walked. The second object is the decoder name passed to the listener.
                Objects.requireNonNull(relay);
                int apiLevel = AudioUtil.apiLevel;
                relay.owner.outer.listener.onVideoDecoderReleased((String) obj2);
                break;
        }
    }
}
