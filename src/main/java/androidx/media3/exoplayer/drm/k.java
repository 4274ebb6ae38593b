/*
 * Defers one of many unrelated calls through a single Runnable carrying a case id and two untyped
 * slots, c and d. run() switches on the id, casts the slots, and either forwards them to a static
 * helper or does the work inline. Builders must match slot types and order to the id, since a
 * mismatch fails only as a ClassCastException when run() executes. Inline logic lives in case 27
 * (posting a session result), case 2 (a one-time value hand-off), case 26 (rescheduling a task),
 * case 25 (network callback removal) and the default (recording a timer metric).
 */
package androidx.media3.exoplayer.drm;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import callables.TaskCallable;
import callbacks.PendingCall;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.s2_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.util.Timer;
import com.inmobi.media.tc_2;
import com.ironsource.d7_2;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.gl_2;
import com.ironsource.jl_2;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.sl_2;
import com.renlarix.sdk.RenlaRixOmniAd;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.view.RendererHelper;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import concurrency.ExecutorHolder;

import deferred.ProvideOnce;

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.ui.PlayerView;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import metrics.TimerMetric;

import app.dispatch2.ConnectivityMonitor;
import app.dispatch2.TaskHolder;

import tracking.TimerSessionTracker;

import values.ProviderValue;
import values.ValueProvider;

import ralrotro.VideoSynthesizer;

public final class k implements Runnable {
    /**
     * Case selector; ids 0 to 27 each have a branch, and any other value falls to the timer-metric
     * default.
     */
    public final int b;

    /**
     * Unlike the sibling Runnables, the id comes first here; c and d are declared below the
     * constructor but are still final and set once.
     */
    public k(int id, Object receiver, Object argument) {
        this.b = id;
        this.c = receiver;
        this.d = argument;
    }

    /**
     * Receiver or first argument of the chosen case.
     */
    public final Object c;
    /**
     * Second argument of the chosen case.
     */
    public final Object d;

    @Override
    public final void run() {
        switch (b) {
            case 4: {
                MaxAdViewImpl viewImpl = (MaxAdViewImpl) this.c;
                s2_2 adReference = (s2_2) this.d;
                // Casts to MaxAdViewImpl and s2_2 and forwards both to the static MaxAdViewImpl.l;
                // no other work happens here.
                MaxAdViewImpl.l(viewImpl, adReference);
                break;
            }
            case 13: {
                EventListenerNotifications notifications =
                        (EventListenerNotifications) this.c;
                Consumer consumer =
                        (Consumer) this.d;
                // The Consumer in d is handed, together with the notifications object, to the
                // static helper n.
                EventListenerNotifications.n(notifications, consumer);
                break;
            }
            case 27: {
                VideoSynthesizer.Session session = (VideoSynthesizer.Session) this.c;
                Log.d("MainActivity", "processFinish: " + session.sessionId);
                MethodChannel.Result result = (MethodChannel.Result) this.d;
                // For session id s the caller receives {"id": s, "result": true}; result is always
                // true in this branch.
                Pair<String, Object> idPair = new Pair<>("id", session.sessionId);
                Boolean trueBool = true;
                Map<String, Object> resultMap = MapsKt.hashMapOf(
                        idPair,
                        new Pair<>("result", (Object) trueBool)
                );
                result.success(resultMap);
                break;
            }
            case 11: {
                RenlaRixOmniAd omniAd = (RenlaRixOmniAd) this.c;
                RenlaRixOmniAd.Position position = (RenlaRixOmniAd.Position) this.d;
                // The position from d is forwarded with the ad from c to RenlaRixOmniAd.b.
                RenlaRixOmniAd.b(omniAd, position);
                break;
            }
            case 2: {
                ProvideOnce provider = (ProvideOnce) this.c;
                ProviderValue value = (ProviderValue) this.d;
                // A value equal to the NOT_PROVIDED sentinel means nothing was provided yet; a
                // second provide attempt throws instead of replacing the value.
                if (!(provider.value == ProvideOnce.NOT_PROVIDED)) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ValueProvider.ValueCallback2 callback = null;
                // The callback is taken and cleared, and the value stored, together under the
                // provider's lock, so no other synchronized access sees one change without the
                // other.
                synchronized (provider) {
                    ValueProvider.ValueCallback2 originalCallback = provider.callback;
                    provider.callback = null;
                    provider.value = value;
                    callback = originalCallback;
                }
                // The callback runs after the lock is released, so it executes without holding the
                // provider's monitor.
                if (callback != null) {
                    callback.onProvided(value);
                }
                break;
            }
            case 21: {
                Map eventMap = (Map) this.c;
                TaskCompletionSource completionSource =
                        (TaskCompletionSource) this.d;
                // Event map and completion source go, in that order, to the static messaging
                // helper.
                FlutterFirebaseMessagingPlugin.c(eventMap, completionSource);
                break;
            }
            case 7: {
                Runnable task = (Runnable) this.c;
                CountDownLatch latch = (CountDownLatch) this.d;
                // Runnable and latch are forwarded as a pair to IronSourceThreadManager.b; run()
                // does nothing else with them.
                IronSourceThreadManager.b(task, latch);
                break;
            }
            case 17: {
                // Uses the dispatcher and counter types from the io.bidmachine package, which are
                // distinct from the same-named androidx types in case 1, so the two ids are not
                // interchangeable.
                io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher dispatcher =
                        (io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher) this.c;
                io.bidmachine.media3.exoplayer.DecoderCounters decoderCounters =
                        (io.bidmachine.media3.exoplayer.DecoderCounters) this.d;
                io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.d(dispatcher, decoderCounters);
                break;
            }
            case 6: {
                d7_2 message = (d7_2) this.d;
                // Slot c holds the IronSourceError and is passed first, ahead of the d7_2 instance
                // from d.
                d7_2.b((IronSourceError) this.c, message);
                break;
            }
            case 8: {
                // Here c holds the ad info and d the gl_2 instance, the reverse of case 9, where
                // the jl_2 instance sits in c.
                gl_2.o((LevelPlayAdInfo) this.c, (gl_2) this.d);
                break;
            }
            case 20: {
                GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp app =
                        (GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) this.c;
                GeneratedAndroidFirebaseFirestore.Result result =
                        (GeneratedAndroidFirebaseFirestore.Result) this.d;
                FlutterFirebaseFirestorePlugin.c(app, result);
                break;
            }
            case 26: {
                TaskHolder holder = (TaskHolder) this.c;
                PendingCall.Request request = (PendingCall.Request) this.d;
                // The request is started before the follow-up work is scheduled.
                request.start();
                // Tasks.call runs TaskCallable case 2 on ExecutorHolder.executor and returns a new
                // Task, which replaces whatever holder.task referred to before.
                holder.task = Tasks.call(ExecutorHolder.executor, new TaskCallable(holder, 2));
                break;
            }
            case 5: {
                com.applovin.impl.sdk.nativeAd.b_2 nativeAdManager = (com.applovin.impl.sdk.nativeAd.b_2) this.c;
                AppLovinNativeAdImpl nativeAd = (AppLovinNativeAdImpl) this.d;
                com.applovin.impl.sdk.nativeAd.b_2.e(nativeAdManager, nativeAd);
                break;
            }
            case 19: {
                io.bidmachine.rendering.internal.view.f fullscreenView = (io.bidmachine.rendering.internal.view.f) this.c;
                BrokenCreativeEvent event = (BrokenCreativeEvent) this.d;
                // The BrokenCreativeEvent from d is passed with the view from c to the static f.d.
                io.bidmachine.rendering.internal.view.f.d(fullscreenView, event);
                break;
            }
            case 18: {
                PlayerView playerView = (PlayerView) this.c;
                Bitmap bitmap = (Bitmap) this.d;
                // The bitmap from d is handed to PlayerView.a together with the view itself.
                PlayerView.a(playerView, bitmap);
                break;
            }
            case 25: {
                ConnectivityMonitor monitor = (ConnectivityMonitor) this.c;
                ConnectivityMonitor.NetworkCallback callback = (ConnectivityMonitor.NetworkCallback) this.d;
                // ConnectivityManager throws IllegalArgumentException for a callback that is not
                // registered, so this branch must follow a matching registration and run once per
                // registration.
                monitor.connectivityManager.unregisterNetworkCallback(callback);
                break;
            }
            case 16: {
                AudioRendererEventListener.EventDispatcher dispatcher =
                        (AudioRendererEventListener.EventDispatcher) this.c;
                io.bidmachine.media3.exoplayer.DecoderCounters decoderCounters =
                        (io.bidmachine.media3.exoplayer.DecoderCounters) this.d;
                // Audio counterpart of case 17: an audio dispatcher paired with decoder counters
                // from the io.bidmachine package.
                AudioRendererEventListener.EventDispatcher.b(dispatcher, decoderCounters);
                break;
            }
            case 0: {
                DrmSessionEventListener.EventDispatcher dispatcher =
                        (DrmSessionEventListener.EventDispatcher) this.c;
                DrmSessionEventListener listener = (DrmSessionEventListener) this.d;
                DrmSessionEventListener.EventDispatcher.b(dispatcher, listener);
                break;
            }
            case 1: {
                VideoRendererEventListener.EventDispatcher dispatcher =
                        (VideoRendererEventListener.EventDispatcher) this.c;
                DecoderCounters decoderCounters =
                        (DecoderCounters) this.d;
                // Takes the androidx DecoderCounters, not the io.bidmachine one used in cases 16
                // and 17.
                VideoRendererEventListener.EventDispatcher.d(dispatcher, decoderCounters);
                break;
            }
            case 15: {
                LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) this.c;
                LevelPlayNativeAd.e(nativeAd, (IronSourceError) this.d);
                break;
            }
            case 22: {
                FlutterFirebasePerformancePlugin plugin =
                        (FlutterFirebasePerformancePlugin) this.c;
                TaskCompletionSource completionSource =
                        (TaskCompletionSource) this.d;
                FlutterFirebasePerformancePlugin.f(plugin, completionSource);
                break;
            }
            case 10: {
                sl_2 interstitialManager = (sl_2) this.c;
                LevelPlayAdError error = (LevelPlayAdError) this.d;
                sl_2.f(interstitialManager, (LevelPlayAdError) error);
                break;
            }
            case 14: {
                View view = (View) this.c;
                RichMediaAdContentView contentView = (RichMediaAdContentView) this.d;
                RendererHelper.a(view, contentView);
                break;
            }
            case 24: {
                String tag = (String) this.c;
                Violation violation = (Violation) this.d;
                // The fragment tag and Violation are passed unchanged to FragmentStrictMode.a.
                FragmentStrictMode.a(tag, violation);
                break;
            }
            case 12: {
                Runnable task = (Runnable) this.c;
                AtomicBoolean flag = (AtomicBoolean) this.d;
                // Runnable and AtomicBoolean are passed together to Threads.a; run() itself only
                // casts them.
                Threads.a(task, flag);
                break;
            }
            case 23: {
                tc_2 loader = (tc_2) this.c;
                Map eventMap = (Map) this.d;
                tc_2.a(loader, eventMap);
                break;
            }
            case 3: {
                // Both slots go straight to the static a_2.p, with the casts applied inline.
                com.applovin.impl.adview.a_2.p((com.applovin.impl.adview.a_2) this.c, (AppLovinAd) this.d);
                break;
            }
            case 9: {
                jl_2.l((jl_2) this.c, (LevelPlayAdInfo) this.d);
                break;
            }
            default: {
                TimerSessionTracker tracker = (TimerSessionTracker) this.c;
                Timer timer = (Timer) this.d;
                TimerMetric metric =
                        tracker.createMetric(timer);
                // When createMetric yields null nothing is appended, so such a timer leaves
                // tracker.metrics unchanged.
                if (metric != null) {
                    tracker.metrics.add(metric);
                }
                break;
            }
        }
    }
}
