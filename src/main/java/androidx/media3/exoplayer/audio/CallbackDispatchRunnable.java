/*
 * Defers one callback per instance: the constructor stores a selector, a target and an argument,
 * and run() casts them to the types that selector expects and runs the matching branch once.
 * Selector 0 is handled after the switch by the audio sink helper; every other value goes through
 * the switch, where each case returns. Inline branches settle futures and tasks from callables,
 * unregister a storage task, and queue a task until pending writes clear. They also swap a video
 * surface and activate an experiment; the remaining cases forward to static helpers.
 */
package androidx.media3.exoplayer.audio;

import abtesting.AbTestingClient;
import abtesting.ExperimentPayload;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;

import bandwidth.NetworkTypeListener;

import callbacks.CallbackRegistry;

import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.applovin.impl.h2_2;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.login.LoginLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.abt.AbtException;
import com.google.firebase.storage.c0_2;
import com.inmobi.media.H5;
import com.inmobi.media.j8_2;
import com.inmobi.media.tc_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.ironsource.ds;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.ur;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import events.ExperimentEvent;
import events.ExperimentListener;

import firestore.FirestoreClient;
import firestore.SyncEngine;

import futures.CallableHolder;

import headless.ExperimentManager;

import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.firestore.streamhandler.TransactionStreamHandler;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import logging.FirestoreLogger;

import playerutil.NetworkTypeProvider;

import proto.ExperimentUpdate;

import support.FiamLogger;

import videosurface.VideoSurfaceHolder;

public final class CallbackDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackDispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Kind 0 skips the switch and drops to the call at the end of run(); every case inside
        // returns, so only kind 0 reaches that call.
        if (kind != 0) {
            switch (kind) {
                case 1:
                    BasePreloadManager.a((BasePreloadManager) this.target, (MediaSource) this.argument);
                    return;
                case 2:
                    // The listener is the entry's key; the entry's value is not used.
                    Map.Entry entry = (Map.Entry) this.target;
                    ((ExperimentListener) entry.getKey()).onEvent((ExperimentEvent) this.argument);
                    return;
                case 3:
                    Callable callable = (Callable) this.target;
                    AbstractResolvableFuture future = ((CallableHolder) this.argument).this$0;
                    try {
                        // The callable runs on this thread; its value resolves the outer future,
                        // and an Exception it throws becomes the future's failure instead of
                        // escaping run().
                        future.set(callable.call());
                        return;
                    } catch (Exception e) {
                        future.setException(e);
                        return;
                    }
                case 4:
                    ApsAsyncUtil.c((ApsAsyncUtil.ApsReturnRunnable) this.target, (ApsAsyncUtil.ApsExecutionListener) this.argument);
                    return;
                case 5:
                    h2_2.a((h2_2) this.target, (Context) this.argument);
                    return;
                case 6:
                    ProgressOutputStream.a((GraphRequestBatch.OnProgressCallback) this.target, (ProgressOutputStream) this.argument);
                    return;
                case 7:
                    LoginLogger.a((LoginLogger) this.target, (Bundle) this.argument);
                    return;
                case 8:
                    c0_2 storageTaskRegistry = (c0_2) this.target;
                    Object obj = this.argument;
                    // A null argument is rejected before the lock is taken, so nothing is removed
                    // in that case.
                    Preconditions.checkNotNull(obj);
                    // The object is removed from both local collections and the shared registry
                    // while holding c.a, so the three removals form one step for any code that
                    // takes the same lock.
                    synchronized (storageTaskRegistry.c.a) {
                        storageTaskRegistry.b.remove(obj);
                        storageTaskRegistry.a.remove(obj);
                        CallbackRegistry.instance.remove(obj);
                        return;
                    }
                case 9:
                    PangleAdapter.b((PAGRewardedAd) this.target, (Activity) this.argument);
                    return;
                case 10:
                    IronSourceError ironSourceError = (IronSourceError) this.argument;
                    ds.g((ur) this.target, ironSourceError);
                    return;
                case 11:
                    SmaatoSdkRepository.o((Consumer) this.target, (Exception) this.argument);
                    return;
                case 12:
                    ShowOperationState.b((ShowOperationState) this.target, (String) this.argument);
                    return;
                case 13:
                    FirestoreClient firestoreClient = (FirestoreClient) this.target;
                    SyncEngine syncEngine = firestoreClient.syncEngine;
                    // A disabled network only logs a warning; the work below still runs.
                    if (!syncEngine.remoteStore.networkEnabled) {
                        FirestoreLogger.log("h0", "The network is disabled. The task returned by 'awaitPendingWrites()' will not complete until the network is enabled.");
                    }
                    int batchId = syncEngine.localStore.mutationQueue.getHighestUnacknowledgedBatchId();
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                    // -1 means there are no pending writes
                    if (batchId == -1) {
                        taskCompletionSource.setResult(null);
                        return;
                    }
                    // Waiting tasks are grouped by the highest unacknowledged batch id, and the
                    // list is created on first use. Example: two calls while batch 5 is highest
                    // leave {5: [first, second]}.
                    HashMap callbacks = syncEngine.pendingWritesCallbacks;
                    if (!callbacks.containsKey(Integer.valueOf(batchId))) {
                        callbacks.put(Integer.valueOf(batchId), new ArrayList());
                    }
                    ((List) callbacks.get(Integer.valueOf(batchId))).add(taskCompletionSource);
                    return;
                case 14:
                    io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.k((io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) this.target, (DecoderCounters) this.argument);
                    return;
                case 15:
                    SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
                    return;
                case 16:
                    TransactionStreamHandler.a((EventChannel.EventSink) this.target, (HashMap) this.argument);
                    return;
                case 17:
                    FlutterFirebaseMessagingPlugin.b((FlutterFirebaseMessagingPlugin) this.target, (TaskCompletionSource) this.argument);
                    return;
                case 18:
                    H5.a((H5) this.target, (j8_2) this.argument);
                    return;
                case 19:
                    tc_2.b((tc_2) this.target, (Map) this.argument);
                    return;
                case 20:
                    InMobiSdk.c((SdkInitializationListener) this.target, (String) this.argument);
                    return;
                case 21:
                    TaskCompletionSource resultSource = (TaskCompletionSource) this.target;
                    Callable task = (Callable) this.argument;
                    try {
                        // Unlike case 3, a failing callable both fails the task and is rethrown
                        // wrapped in a RuntimeException, so the thread running this also sees the
                        // error.
                        resultSource.setResult(task.call());
                        return;
                    } catch (Exception e) {
                        resultSource.setException(e);
                        throw new RuntimeException(e);
                    }
                case 22:
                    // The throwable's message, which may be null, becomes the error details sent
                    // back with a fixed code and message.
                    String message = ((Throwable) this.argument).getMessage();
                    ((MethodChannel.Result) this.target).error("GetGoogleAdId", "Failed to get Google Ad ID", message);
                    return;
                case 23:
                    // Reads the provider's network type when the runnable runs, not when it was
                    // created, and pushes it to the listener.
                    int networkType = ((NetworkTypeProvider) this.target).getNetworkType();
                    ((NetworkTypeListener) this.argument).onNetworkTypeChanged(networkType);
                    return;
                case 24:
                    VideoSurfaceHolder videoSurfaceHolder = (VideoSurfaceHolder) this.target;
                    // The current texture and surface are saved first so they can be released
                    // after the swap. Both are null before the first swap, and the null checks
                    // below then skip the release.
                    SurfaceTexture surfaceTexture = videoSurfaceHolder.surfaceTexture;
                    Surface surface = videoSurfaceHolder.surface;
                    SurfaceTexture newSurfaceTexture = (SurfaceTexture) this.argument;
                    // The new Surface wraps the texture passed in. Both are stored on the holder
                    // before listeners are told, so a listener that reads the holder sees the new
                    // pair.
                    Surface newSurface = new Surface(newSurfaceTexture);
                    videoSurfaceHolder.surfaceTexture = newSurfaceTexture;
                    videoSurfaceHolder.surface = newSurface;
                    for (VideoSurfaceHolder.VideoSurfaceListener listener : videoSurfaceHolder.listeners) {
                        listener.onVideoSurfaceCreated(newSurface);
                    }
                    // release the previous texture and surface only after listeners moved to the new ones
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                        return;
                    }
                    return;
                default:
                    ExperimentUpdate experimentUpdate = (ExperimentUpdate) this.argument;
                    ExperimentManager experimentManager = (ExperimentManager) this.target;
                    try {
                        FiamLogger.debug("Updating active experiment: " + experimentUpdate.toString());
                        AbTestingClient abTesting = experimentManager.abTesting;
                        // Builds the experiment record from the update, turning the start time in
                        // milliseconds into a Date.
                        ExperimentPayload payload = new ExperimentPayload(experimentUpdate.getExperimentId(), experimentUpdate.getVariantId(), experimentUpdate.getTriggerEvent(), new Date(experimentUpdate.getStartTimeMillis()), experimentUpdate.getTriggerTimeoutMillis(), experimentUpdate.getTimeToLiveMillis());
                        abTesting.ensureAnalyticsAvailable();
                        // The full map, trigger event included, is validated first. The trigger
                        // event is then removed from a second map before the record given to
                        // addExperiments is built.
                        ExperimentPayload.validate(payload.toStringMap());
                        ArrayList list = new ArrayList<>();
                        HashMap map = payload.toStringMap();
                        map.remove("triggerEvent");
                        list.add(ExperimentPayload.fromMap(map));
                        abTesting.addExperiments(list);
                        return;
                    } catch (AbtException e) {
                        Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                        return;
                    }
            }
        }
        // Kind 0 path: the target is used as an AudioSink.Listener and the argument as its track
        // config.
        DefaultAudioSink.b((AudioSink.Listener) this.target, (AudioSink.AudioTrackConfig) this.argument);
    }
}
