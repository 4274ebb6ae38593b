/*
 * Packs a deferred call into a Runnable. The constructor stores a selector and two objects, and
 * run() later switches on the selector, casts both objects to the types that case expects and
 * hands them to one static method or callback. Most cases forward straight to a method elsewhere.
 * A few do the work inline: completing a database call inside or outside a transaction,
 * registering an event listener, and deciding whether a splash ad view counts as shown. All three
 * fields are final, so each object makes the same call every time it runs.
 */
package androidx.media3.common.util;

import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.greedy.TimeLimiter;

import vasttracking.AssertUtil;

import taskrunner.CallableHolder;

import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.b0_2;
import com.applovin.impl.h2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.h;
import com.applovin.impl.r1_2;
import com.applovin.impl.s3_2;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.codeless.ViewIndexer$schedule$indexingTask$1;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.protobuf.ByteString;
import com.iab.omid.library.tradplus.adsession.AdEvents;
import com.iab.omid.library.tradplus.adsession.AdSession;
import com.ironsource.gl_2;
import com.ironsource.jl_2;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.tu;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.InnerSplashMgr;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;
import com.tp.vast.VastVideoConfig;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import eventclient.ClientListener;
import eventclient.FirestoreClient;

import app.ads.view.ImpressionTracker;

import eventsource.EventSource;

import database.CursorResultBuilder;

import operation.DbCallOperation;
import operation.DbOperation;

import audiosink.AudioSinkErrorTask;

import decoder.DecoderStats;

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;

import audioutil.AudioUtil;

/** Deferred call on {@link #c} and {@link #d}; {@link #b} selects which call runs. */
public final class d implements Runnable {
    /**
     * Selects the switch case in run(); any value outside 0 to 28, negative ones included, falls
     * through to the default Firestore call.
     */
    public final int b;
    /**
     * Second object of the call; a value of the wrong type for the selected case makes run() throw
     * ClassCastException at the cast.
     */
    public final Object d;
    /**
     * First object of the call, usually passed first, though in cases 15 and 27 the target method
     * takes d before it.
     */
    public final Object c;

    @Override
    public final void run() {
        // Every case ends in a return, so each run() makes exactly one call and hands nothing back
        // to its caller.
        switch (this.b) {
            case 0:
                NetworkTypeObserver.a((NetworkTypeObserver) this.c, (NetworkTypeObserver.Listener) this.d);
                return;
            case 1:
                PreloadMediaSource.e((PreloadMediaSource) this.c, (Timeline) this.d);
                return;
            case 2:
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher) this.c, (VideoSize) this.d);
                return;
            case 3:
                TimeLimiter.a((TimeLimiter) this.c, (StartStopToken) this.d);
                return;
            case 4:
                // Runs the wrapped Runnable; if it throws an Exception, that exception is reported
                // through setException on the holder's owner and then rethrown, so whoever runs
                // this task still sees it. Errors are not Exceptions, so they pass through without
                // being recorded.
                try {
                    ((Runnable) this.c).run();
                    return;
                } catch (Exception exception) {
                    ((CallableHolder) this.d).this$0.setException(exception);
                    throw exception;
                }
            case 5:
                ApsAdViewImpl.f((ApsAdViewImpl) this.c, (String) this.d);
                return;
            case 6:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.c, (h2_2) this.d);
                return;
            case 7:
                b0_2.a((b0_2) this.c, (SensorEventListener) this.d);
                return;
            case 8:
                MaxFullscreenAdImpl.b_2.b((MaxFullscreenAdImpl.b_2) this.c, (MaxAd) this.d);
                return;
            case 9:
                h.f((h) this.c, (Runnable) this.d);
                return;
            case 10:
                r1_2.i((com.applovin.impl.adview.g_2) this.c, (Runnable) this.d);
                return;
            case 11:
                s3_2.b((s3_2) this.c, (WebView) this.d);
                return;
            case 12:
                com.applovin.impl.sdk.k.m((com.applovin.impl.sdk.k) this.c, (AppLovinSdk.SdkInitializationListener) this.d);
                return;
            case 13:
                TimerTask indexingTask = (ViewIndexer$schedule$indexingTask$1) this.d;
                ViewIndexer.b((ViewIndexer) this.c, indexingTask);
                return;
            case 14:
                gl_2.m((LevelPlayAdInfo) this.c, (gl_2) this.d);
                return;
            case 15:
                LevelPlayAdError levelPlayAdError = (LevelPlayAdError) this.c;
                jl_2.r((jl_2) this.d, levelPlayAdError);
                return;
            case 16:
                TestSuiteActivity testSuiteActivity = (TestSuiteActivity) this.d;
                tu.b((tu) this.c, testSuiteActivity);
                return;
            case 17:
                SmaatoSdkRepository.l((SmaatoSdkRepository) this.c, (List) this.d);
                return;
            case 18:
                AdQualityViolationReporter.a((AdQualityViolationReporter) this.c, (String) this.d);
                return;
            case 19:
                UnclosedAdDetector.a((UnclosedAdDetector) this.c, (String) this.d);
                return;
            case 20:
                CursorResultBuilder cursorResultBuilder = (CursorResultBuilder) this.c;
                DbOperation operation = (DbCallOperation) this.d;
                Object inTransaction = operation.getArgument("inTransaction");
                // A new transaction starts when the call is in a transaction but carries no id yet.
                boolean enteringTransaction = false;
                // Only a real Boolean TRUE qualifies; an argument of another type, or a missing
                // one, is read as null and never starts a transaction.
                if (Boolean.TRUE.equals(inTransaction instanceof Boolean ? (Boolean) inTransaction : null)) {
                    if (operation.hasTransactionIdArgument()) {
                        // The id argument has to be present but null; a present, non-null id
                        // leaves enteringTransaction false.
                        if (((Integer) operation.getArgument("transactionId")) == null) {
                            enteringTransaction = true;
                        }
                    }
                }
                if (enteringTransaction) {
                    // Ids come from a running counter: with lastTransactionId at 4 the new call
                    // gets 5. The counter keeps 5 even if the call then fails, so the next new
                    // transaction gets 6.
                    cursorResultBuilder.currentTransactionId = ++cursorResultBuilder.lastTransactionId;
                }
                // On failure no reply is sent from here, and a transaction this call opened is
                // dropped by clearing the current id.
                if (!cursorResultBuilder.execute(operation)) {
                    if (enteringTransaction) {
                        cursorResultBuilder.currentTransactionId = null;
                        return;
                    }
                    return;
                } else if (enteringTransaction) {
                    // A call that opened a transaction replies with a map holding its new id, e.g.
                    // {transactionId=5}.
                    HashMap hashMap = new HashMap();
                    hashMap.put("transactionId", cursorResultBuilder.currentTransactionId);
                    operation.success(hashMap);
                    return;
                } else {
                    // An explicit false in inTransaction clears the current id; a missing argument
                    // leaves it as it is.
                    if (Boolean.FALSE.equals(inTransaction)) {
                        cursorResultBuilder.currentTransactionId = null;
                    }
                    operation.success(null);
                    return;
                }
            case 21:
                // The listener is added to the registry's set and then called at once with two
                // nulls. Because the set is a HashSet, adding the same listener twice keeps one
                // entry but still fires onEvent again.
                HashSet hashSet = ((FirestoreClient) this.c).listenerRegistry.listeners;
                ClientListener listener = (ClientListener) this.d;
                hashSet.add(listener);
                listener.onEvent(null, null);
                return;
            case 22:
                AudioSinkErrorTask audioSinkErrorTask = (AudioSinkErrorTask) this.c;
                DecoderStats decoderStats = (DecoderStats) this.d;
                synchronized (decoderStats) {
                }
                com.google.android.exoplayer2.j_2.b_2 componentListener = audioSinkErrorTask.componentListener;
                int sdkInt = AudioUtil.sdkInt;
                componentListener.this$0.r.k(decoderStats);
                return;
            case 23:
                ((EventSource) this.c).messageHandler.onMessage((ByteString) this.d);
                return;
            case 24:
                InnerSplashMgr innerSplashMgr = (InnerSplashMgr) this.c;
                // Prefer the image of asset 201, else the one of asset 203.
                TPNativeInfo.Asset.Img img = null;
                // When q is null, img stays null and the cover check below receives 0 for both
                // width and height.
                TPNativeInfo nativeInfo = innerSplashMgr.q;
                if (nativeInfo != null) {
                    ArrayList<TPNativeInfo.Asset> assets = nativeInfo.getAssets();
                    Iterator<TPNativeInfo.Asset> it = assets.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            Iterator<TPNativeInfo.Asset> it2 = assets.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                }
                                TPNativeInfo.Asset next = it2.next();
                                if (203 == next.getId() && next.getImg() != null) {
                                    img = next.getImg();
                                    break;
                                }
                            }
                            break;
                        } else {
                            TPNativeInfo.Asset next2 = it.next();
                            // The assignment inside the condition keeps the 201 image and ends the
                            // first scan. The list is scanned again for 203 only when no 201 asset
                            // has an image.
                            if (201 == next2.getId() && next2.getImg() != null && (img = next2.getImg()) != null) {
                                break;
                            }
                        }
                    }
                }
                // Visibility is checked only when needViewVisible says so for m. The view goes to
                // a(view), and no impression is counted, when it is not VISIBLE or not shown, is
                // 100 pixels or less in either direction, or has no on-screen area. For example, a
                // 320 by 50 view fails on its height.
                boolean needViewVisible = InnerImpressionUtils.needViewVisible(innerSplashMgr.m);
                ViewGroup view = (ViewGroup) this.d;
                if (needViewVisible) {
                    if (view.getVisibility() != 0 || !view.isShown()) {
                        InnerLog.v("InnerSDK", "view is not visible");
                        innerSplashMgr.a(view);
                        return;
                    } else if (view.getWidth() <= 100 || view.getHeight() <= 100 || !view.getGlobalVisibleRect(new Rect())) {
                        innerSplashMgr.a(view);
                        return;
                    }
                }
                // isCover gets the chosen image's width and height, or 0 and 0 when no image was
                // found; a covered view also goes to a(view).
                if (InnerImpressionUtils.isCover(view, innerSplashMgr.m, img != null ? img.getW() : 0, img != null ? img.getH() : 0)) {
                    innerSplashMgr.a(view);
                    return;
                }
                // C counts the passes that got this far and is kept between runs. With a valid
                // count of 3, the first two passes go to a(view); on the third, C becomes 3 and
                // the pass falls through to record the impression.
                int shownCount = innerSplashMgr.C + 1;
                innerSplashMgr.C = shownCount;
                if (shownCount < InnerImpressionUtils.getValidCount(innerSplashMgr.m)) {
                    innerSplashMgr.a(view);
                    return;
                }
                // The view is kept in B, then the ad session gets loaded and impressionOccurred in
                // that order, followed by the event message, the onAdShown hook, the impression
                // tracker, the log line and the listener. Each step whose object is null is
                // skipped.
                innerSplashMgr.B = view;
                AdSession adSession = innerSplashMgr.k;
                if (adSession != null) {
                    AdEvents createAdEvents = AdEvents.createAdEvents(adSession);
                    if (createAdEvents != null) {
                        createAdEvents.loaded();
                        createAdEvents.impressionOccurred();
                    }
                }
                InnerSendEventMessage innerSendEventMessage = innerSplashMgr.n;
                if (innerSendEventMessage != null) {
                    innerSendEventMessage.sendShowEndAd(1);
                }
                AssertUtil.getInstance();
                VastVideoConfig vastVideoConfig = innerSplashMgr.d();
                AssertUtil.onAdShown(vastVideoConfig);
                ImpressionTracker.sendImpression(innerSplashMgr.o, innerSplashMgr.n, VastManager.getVastNetworkMediaUrl(innerSplashMgr.d()));
                android.util.Log.i("InnerSDK", "onShown");
                TPInnerAdListener adListener = innerSplashMgr.e;
                if (adListener != null) {
                    adListener.onAdImpression();
                    return;
                }
                return;
            case 25:
                io.bidmachine.media3.common.util.NetworkTypeObserver.a((io.bidmachine.media3.common.util.NetworkTypeObserver) this.c, (io.bidmachine.media3.common.util.NetworkTypeObserver.Listener) this.d);
                return;
            case 26:
                FlutterFirebaseAnalyticsPlugin.v((TaskCompletionSource) this.c, (FlutterFirebaseAnalyticsPlugin) this.d);
                return;
            case 27:
                FlutterFirebaseCorePlugin.g((TaskCompletionSource) this.d, (String) this.c);
                return;
            case 28:
                FlutterFirebaseCrashlyticsPlugin.g((FlutterFirebaseCrashlyticsPlugin) this.c, (TaskCompletionSource) this.d);
                return;
            default:
                FlutterFirebaseFirestorePlugin.d((GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) this.c, (GeneratedAndroidFirebaseFirestore.Result) this.d);
                return;
        }
    }

    /**
     * Arguments come in the order selector, c, d; g_2 takes its selector last, so the two
     * constructors are not interchangeable.
     */
    public d(int opcode, Object target, Object payload) {
        this.b = opcode;
        this.c = target;
        this.d = payload;
    }
}
