/*
 * Runnable that holds a target, a time value and a payload, and whose kind picks one of three
 * deferred calls. Kind 0 dispatches a video event with the payload and time, kind 1 queues a
 * LogTask on an exception recorder's worker, and any other kind calls an analytics plugin helper
 * with a TaskCompletionSource.
 */
package androidx.media3.exoplayer.video;

import com.google.android.gms.tasks.TaskCompletionSource;

import recording.ExceptionRecorder;
import recording.LogTask;

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;

public final class k
    implements Runnable {
    public final int kind;
    public final Object target;
    public final long time;
    public final Object payload;

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ExceptionRecorder exceptionRecorder = (ExceptionRecorder)target;
                // For kind 1 the payload must be a String, and the recorder itself is passed into
                // the LogTask along with the time.
                exceptionRecorder.worker.queue.submit(new LogTask(exceptionRecorder, time, (String)payload));
                return;

            case 0:
                long eventTime = time;
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher)target, payload, eventTime);
                return;

            default:
                long requestTime = time;
                FlutterFirebaseAnalyticsPlugin.c((FlutterFirebaseAnalyticsPlugin)target, requestTime, (TaskCompletionSource)payload);
                return;
        }
    }

    /**
     * Shortcut constructor that always sets kind 0 and takes its arguments in the order
     * dispatcher, payload, time, unlike the general constructor's order of target, time, payload,
     * kind.
     */
    public k(VideoRendererEventListener.EventDispatcher eventDispatcher,
             Object payload,
             long time) {
        kind = 0;
        target = eventDispatcher;
        this.payload = payload;
        this.time = time;
    }


    public k(Object target,
             long time,
             Object payload,
             int kind) {
        this.kind = kind;
        this.target = target;
        this.time = time;
        this.payload = payload;
    }
}
