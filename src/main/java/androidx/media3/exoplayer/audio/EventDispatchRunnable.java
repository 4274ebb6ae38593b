/*
 * Defers one of many callbacks to whatever thread runs it. The constructor stores a selector, a
 * target and an argument, and run() casts the pair to the types that selector expects. It then
 * either hands them to a static helper or does the work inline. Most selectors are one-line
 * forwards; the inline ones complete a task, deliver a player message, register a query listener
 * or report an audio sink error. Nothing is kept between runs, and each run takes exactly one
 * branch.
 */
package androidx.media3.exoplayer.audio;

import android.net.Uri;
import android.widget.ImageView;

import audioevents.AudioEventDispatcher;

import channel.ChannelHolder;
import channel.StreamEvent;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.applovin.impl.g4_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.appsflyer.internal.AFj1zSDK;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.widget.LoginButton;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.v_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.Ba;
import com.inmobi.media.C0;
import com.inmobi.media.V9;
import com.inmobi.media.W9;
import com.ironsource.gl_2;
import com.ironsource.jj_2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.uq;
import com.ironsource.wu;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.unity3d.mediation.LevelPlayAdInfo;

import firestore.DocumentKey;
import firestore.EventManager;
import firestore.FirestoreClient;
import firestore.OnlineStateSnapshot;
import firestore.QueryListener;
import firestore.SyncEngine;
import firestore.ViewSnapshot;

import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import playerutil.PlayerLog;

import support.AssertUtil;

import targets.ListenTarget;

public final class EventDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 27 each have their own case, and any other value, negative
     * ones included, goes to the default branch.
     */
    public final int kind;
    /**
     * Target and argument are cast to types fixed by kind only when run() executes, so a
     * mismatched pair fails there with a ClassCastException, not at construction.
     */
    public final Object target;
    public final Object argument;

    public EventDispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.l((AudioRendererEventListener.EventDispatcher) this.target,
                        (String) this.argument);
                return;
            // Pushes the stream event to the event sink held by the listener's handler; a handler
            // whose sink is not an EventSink fails on the cast here.
            case 1:
                ((EventChannel.EventSink) ((ChannelHolder.Listener) this.target).handler.eventSink).success((StreamEvent) this.argument);
                return;
            case 2:
                DTBAdMRAIDBannerController.h((DTBAdMRAIDBannerController) this.target, (Map) this.argument);
                return;
            case 3:
                g4_2.c((g4_2) this.target, (g4_2.b_2) this.argument);
                return;
            case 4:
                l2_2.f((AppLovinAdVideoPlaybackListener) this.target, (AppLovinAd) this.argument);
                return;
            case 5:
                ImageViewUtils.f((Uri) this.target, (ImageView) this.argument);
                return;
            case 6:
                AFj1zSDK.a((AFj1zSDK) this.target, (Runnable) this.argument);
                return;
            case 7:
                LoginButton.b((LoginButton) this.target, (FetchedAppSettings) this.argument);
                return;
            case 8:
                {
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                    FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                    // Runs the messaging call on this thread and completes the task either way: a
                    // value becomes the result, and any Exception becomes the task's failure
                    // instead of escaping run().
                    try {
                        taskCompletionSource.setResult(messaging.a());
                    } catch (Exception e) {
                        taskCompletionSource.setException(e);
                    }
                    return;
                }
            case 9:
                gl_2.p((LevelPlayAdInfo) this.target, (gl_2) this.argument);
                return;
            case 10:
                jj_2.c((IronSourceError) this.target, (jj_2) this.argument);
                return;
            case 11:
                uq.b((uq) this.target, (IronSourceError) this.argument);
                return;
            case 12:
                wu.g((wu) this.target, (String) this.argument);
                return;
            case 13:
                {
                    BannerView bannerView = (BannerView) this.argument;
                    BannerViewModel.n((Consumer) this.target, bannerView);
                    return;
                }
            case 14:
                LinkHandler.a((LinkHandler) this.target, (List) this.argument);
                return;
            case 15:
                {
                    Exception exception = (Exception) this.argument;
                    SmaatoSdkRepository.d((Consumer) this.target, exception);
                    return;
                }
            case 16:
                VastElementView.g((VastElementView) this.target, (String) this.argument);
                return;
            case 17:
                {
                    v_2 message = (v_2) this.argument;
                    try {
                        synchronized (message) {}
                        try {
                            // Hands the message's two stored values to its handler's
                            // handleMessage.
                            message.a.handleMessage(message.d, message.e);
                        } finally {
                            // Runs even when handleMessage throws, so b(true) is called on the
                            // message whether delivery succeeds or fails.
                            message.b(true);
                        }
                        return;
                    } catch (ExoPlaybackException e) {
                        PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                        throw new RuntimeException(e);
                    }
                }
            case 18:
                {
                    // Adds a query listener to the event manager, then tells the sync engine how
                    // much work the new listener needs, based on whether the query already has
                    // listeners and whether any of them listen to the remote store.
                    EventManager eventManager = ((FirestoreClient) this.target).eventManager;
                    QueryListener listener = (QueryListener) this.argument;
                    DocumentKey query = listener.query;
                    // Starts as no action; only the branches below change it.
                    EventManager.ListenAction action = EventManager.ListenAction.NO_ACTION_REQUIRED;
                    HashMap queries = eventManager.queries;
                    EventManager.QueryListeners info = (EventManager.QueryListeners) queries.get(query);
                    if (info != null) {
                        // A watch connection is needed only if no existing listener of this query already listens to the remote store
                        Iterator iterator = info.listeners.iterator();
                        // The loop stops early, keeping no action, as soon as one existing
                        // listener listens to the remote store. If it runs out of listeners, a
                        // watch connection is asked for only when the new listener listens
                        // remotely. Example: existing listeners that are all local plus a remote
                        // new listener give REQUIRE_WATCH_CONNECTION_ONLY.
                        do {
                            if (!iterator.hasNext()) {
                                if (listener.listensToRemoteStore()) {
                                    action = EventManager.ListenAction.REQUIRE_WATCH_CONNECTION_ONLY;
                                }
                                break;
                            }
                        } while (!((QueryListener) iterator.next()).listensToRemoteStore());
                    } else {
                        // First listener for this query: a fresh entry is stored so later
                        // listeners of the same query take the branch above. Local listening must
                        // start, with a watch connection too if the listener listens remotely.
                        info = new EventManager.QueryListeners();
                        queries.put(query, info);
                        action = listener.listensToRemoteStore() ? EventManager.ListenAction.INITIALIZE_LOCAL_LISTEN_AND_REQUIRE_WATCH_CONNECTION
                                : EventManager.ListenAction.INITIALIZE_LOCAL_LISTEN_ONLY;
                    }
                    // Registered before the cached view is replayed below.
                    info.listeners.add(listener);
                    // Copies the manager's current online state onto the listener and keeps it for
                    // the initial-event check.
                    OnlineStateSnapshot onlineState = listener.onlineState = eventManager.onlineState;
                    ViewSnapshot snapshot = listener.snapshot;
                    boolean raised;
                    // An initial event is raised only when the listener already holds a snapshot,
                    // has not raised one yet, and its own check accepts that snapshot with this
                    // online state.
                    if (snapshot != null && !listener.raisedInitialEvent && listener.shouldRaiseInitialEvent(snapshot, onlineState)) {
                        listener.raiseInitialEvent(listener.snapshot);
                        raised = true;
                    } else {
                        raised = false;
                    }
                    // A new listener must not get its first event from this online-state step; if
                    // it did, the check fails.
                    AssertUtil.check(!raised, "onOnlineStateChanged() shouldn't raise an event for brand-new listeners.");
                    ViewSnapshot viewSnapshot = info.viewSnapshot;
                    // If the query already has a cached view, the new listener gets it at once,
                    // and if that produces an event, a snapshots-in-sync event follows.
                    if (viewSnapshot != null && listener.onViewSnapshot(viewSnapshot)) {
                        eventManager.raiseSnapshotsInSyncEvent();
                    }
                    // Branches on the enum's declaration order, so reordering ListenAction
                    // constants changes which sync engine call runs. Ordinals 0 and 1 both start a
                    // query listen and differ only in the boolean passed. Ordinal 2 only adds a
                    // remote listen, and any other ordinal does nothing.
                    int ordinal = action.ordinal();
                    SyncEngine syncEngine = eventManager.syncEngine;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                syncEngine.checkCallback("listenToRemoteStore");
                                // The query must already have a view in the sync engine, because
                                // this path only adds a remote watch. A target is allocated in the
                                // local store and handed to the remote store.
                                AssertUtil.check(syncEngine.queryViews.containsKey(query), "This is the first listen to query: %s", query);
                                ListenTarget listenTarget = syncEngine.localStore.allocateTarget(query.toTarget());
                                syncEngine.remoteStore.listen(listenTarget);
                            }
                        } else {
                            syncEngine.listenToQuery(query, false);
                        }
                    } else {
                        syncEngine.listenToQuery(query, true);
                    }
                    return;
                }
            case 19:
                {
                    AudioEventDispatcher dispatcher = (AudioEventDispatcher) this.target;
                    com.google.android.exoplayer2.j_2.b_2 componentListener = dispatcher.listener;
                    Exception error = (Exception) this.argument;
                    // Forwards the error unchanged to onAudioSinkError on the r listener of the
                    // dispatcher's listener's outer object.
                    componentListener.this$0.r.onAudioSinkError(error);
                    return;
                }
            case 20:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.target,
                        (DrmSessionEventListener) this.argument);
                return;
            case 21:
                DownloadHelper.g((DownloadHelper) this.target, (DownloadHelper.Callback) this.argument);
                return;
            case 22:
                BasePreloadManager.a((BasePreloadManager) this.target, (MediaSource) this.argument);
                return;
            case 23:
                VideoRendererEventListener.EventDispatcher.c((VideoRendererEventListener.EventDispatcher) this.target,
                        (String) this.argument);
                return;
            // These three cases each pass their TaskCompletionSource to a plugin helper, together
            // with the plugin, map or method call held as target.
            case 24:
                {
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                    FlutterFirebaseCorePlugin.d((FlutterFirebaseCorePlugin) this.target, taskCompletionSource);
                    return;
                }
            case 25:
                {
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                    FlutterFirebaseMessagingPlugin.m((Map) this.target, taskCompletionSource);
                    return;
                }
            case 26:
                {
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                    FlutterFirebasePerformancePlugin.d((MethodCall) this.target, taskCompletionSource);
                    return;
                }
            case 27:
                C0.b((C0) this.target, (Ba) this.argument);
                return;
            // Reached by every kind not listed above, so an unexpected value still lands here and
            // casts its target to Function1.
            default:
                W9.a((Function1) this.target, (V9) this.argument);
                return;
        }
    }
}
