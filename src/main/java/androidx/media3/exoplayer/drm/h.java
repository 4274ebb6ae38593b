/*
 * Defers one of many unrelated calls behind a single Runnable: the constructor stores a case id
 * and three untyped slots, and run() switches on that id. Each case casts the slots back to the
 * types it expects, then either hands them to one static helper or does the work inline. Whoever
 * builds an instance must pair the id with slot contents of the right types and order, since a
 * mismatch shows up only as a ClassCastException when run() executes. Only case 7 (listen target
 * registration) and the default (named log routing) have logic of their own; the rest are pure
 * forwards. Case 13 (window brightness) moved to platform.data.BrightnessRunnable.
 */
package androidx.media3.exoplayer.drm;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.webkit.WebViewRenderProcessClient;
import androidx.webkit.internal.WebViewRenderProcessClientAdapter;
import androidx.webkit.internal.WebViewRenderProcessImpl;

import com.applovin.impl.a1_2;
import com.applovin.impl.sdk.network.e;
import com.applovin.impl.y7_2;
import com.applovin.sdk.AppLovinPostbackListener;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.c;
import com.pubmatic.sdk.webrendering.dsa.POBDsaHtmlContent;

import events.EventSource;
import events.ListenMode;
import events.ListenTarget;

import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.util.List;
import java.util.logging.Logger;

import app.logging.LogChannelController;
import results.PluginResultPayload;
import streams.SequenceCounter;
import streams.StreamSubscription;
import app.dispatch2.ActionRunnable;

public final class h implements Runnable {
    /**
     * Case selector read by run(); ids 0 to 12 each have a branch, and any other value, such as 13
     * or -1, falls to the default logging branch.
     */
    public final int b;
    /**
     * Third constructor argument; in most cases the listener, callback or result the helper is
     * given.
     */
    public final Object e;
    /**
     * First constructor argument, the object each case acts on or passes first.
     */
    public final Object c_3;
    /**
     * Second constructor argument, read as the main input of the case.
     */
    public final Object d;

    /**
     * The id comes last in the parameter list but is the only value run() inspects directly; the
     * three objects stay uncast until run().
     */
    public h(
            Object receiver, Object argument, Object payload, int id) {
        this.b = id;
        this.c_3 = receiver;
        this.d = argument;
        this.e = payload;
    }

    @Override
    public final void run() {
        switch (b) {
            case 3: {
                // Forwards adapter, request and listener to the static y7_2.f in that order; this
                // branch adds nothing beyond the casts.
                final y7_2 adapter = (y7_2) this.c_3;
                final e request = (e) this.d;
                final AppLovinPostbackListener listener = (AppLovinPostbackListener) this.e;
                y7_2.f(adapter, request, listener);
                break;
            }
            case 4: {
                final InAppPurchaseBillingClientWrapperV5V7 wrapper =
                        (InAppPurchaseBillingClientWrapperV5V7) this.c_3;
                final InAppPurchaseUtils.IAPProductType productType =
                        (InAppPurchaseUtils.IAPProductType) this.d;
                final Runnable callback = (Runnable) this.e;
                // Wrapper, product type and callback reach the static helper unchanged; the
                // Runnable in e is passed on, not run here.
                InAppPurchaseBillingClientWrapperV5V7.c(wrapper, (InAppPurchaseUtils.IAPProductType) productType, callback);
                break;
            }
            case 8: {
                final InternalGAMFullscreenAd fullscreenAd = (InternalGAMFullscreenAd) this.c_3;
                final Activity activity = (Activity) this.d;
                final InternalGAMFullscreenAdPresentListener presentListener =
                        (InternalGAMFullscreenAdPresentListener) this.e;
                InternalGAMFullscreenAd.h(fullscreenAd, activity, presentListener);
                break;
            }
            case 5: {
                final AbstractAdapter adapter = (AbstractAdapter) this.c_3;
                final String instanceId = (String) this.d;
                final List activeSmashes = (List) this.e;
                c.c(adapter, instanceId, activeSmashes);
                break;
            }
            case 2: {
                a1_2 adapter = (a1_2) this.c_3;
                List list = (List) this.d;
                CustomTabsSession customTabsSession = (CustomTabsSession) this.e;
                a1_2.a(adapter, list, customTabsSession);
                break;
            }
            case 1: {
                WebViewRenderProcessClient client = (WebViewRenderProcessClient) this.c_3;
                WebView view = (WebView) this.d;
                WebViewRenderProcessImpl renderer = (WebViewRenderProcessImpl) this.e;
                // The renderer slot must hold a WebViewRenderProcessImpl specifically, or the cast
                // above fails.
                WebViewRenderProcessClientAdapter.a(client, view, renderer);
                break;
            }
            case 0: {
                final DrmSessionEventListener.EventDispatcher eventDispatcher =
                        (DrmSessionEventListener.EventDispatcher) this.c_3;
                final DrmSessionEventListener listener = (DrmSessionEventListener) this.d;
                final Exception keyError = (Exception) this.e;
                // The key error arrives as a plain Exception and is passed on unwrapped together
                // with the dispatcher and listener.
                DrmSessionEventListener.EventDispatcher.e(eventDispatcher, listener, keyError);
                break;
            }
            case 11: {
                WebViewClientProxyApi.WebViewClientCompatImpl client =
                        (WebViewClientProxyApi.WebViewClientCompatImpl) this.c_3;
                WebView view = (WebView) this.d;
                String url = (String) this.e;
                WebViewClientProxyApi.WebViewClientCompatImpl.o(client, view, url);
                break;
            }
            case 9: {
                TaskCompletionSource source =
                        (TaskCompletionSource) this.d;
                PluginResultPayload payload = (PluginResultPayload) this.e;
                FlutterFirebaseCrashlyticsPlugin.e((FlutterFirebaseCrashlyticsPlugin) this.c_3, source, payload);
                break;
            }
            case 12: {
                WebViewClientProxyApi.WebViewClientImpl client =
                        (WebViewClientProxyApi.WebViewClientImpl) this.c_3;
                WebView view = (WebView) this.d;
                String url = (String) this.e;
                // Same shape as case 11, but for the non-compat WebViewClientImpl; the client type
                // in c_3 decides which of the two ids must be used.
                WebViewClientProxyApi.WebViewClientImpl.o(client, view, url);
                break;
            }
            case 7: {
                EventSource source = (EventSource) this.c_3;
                // ids are handed out in steps of two
                SequenceCounter counter = source.counter;
                // With counter.next at 4 this target gets id 4 and the counter moves to 6, so
                // every id keeps the parity of the first value.
                int id = counter.next;
                counter.next = id + 2;
                EventSource.ListenSessionSlot slot = (EventSource.ListenSessionSlot) this.d;
                slot.targetId = id;
                // The store's current sequence number is captured now, at registration, and kept
                // with the target.
                long sequenceNumber =
                        source.store.sequenceSource().currentSequence();
                ListenMode mode = ListenMode.LISTEN;
                StreamSubscription subContext = (StreamSubscription) this.e;
                ListenTarget target =
                        (ListenTarget) (slot.target = new ListenTarget(subContext, id, sequenceNumber, mode));
                source.targets.add(target);
                break;
            }
            case 6: {
                Context context = (Context) this.c_3;
                POBDsaHtmlContent content = (POBDsaHtmlContent) this.d;
                POBDsaHtmlContent.OnContentListener contentListener =
                        (POBDsaHtmlContent.OnContentListener) this.e;
                POBDsaHtmlContent.b(context, content, contentListener);
                break;
            }
            case 10: {
                GeneratedAndroidFirebaseFirestore.Result result =
                        (GeneratedAndroidFirebaseFirestore.Result) this.e;
                GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp app =
                        (GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) this.c_3;
                // Argument order differs from slot order: the request from d goes first, then the
                // app from c_3 and the result from e.
                FlutterFirebaseFirestorePlugin.a((GeneratedAndroidFirebaseFirestore.DocumentReferenceRequest) this.d, app, result);
                break;
            }
            default: {
                LogChannelController controller = (LogChannelController) this.c_3;
                MethodCall call = (MethodCall) this.d;
                String logName = call.argument("log_name");
                String msg = call.argument("msg");
                MethodChannel.Result result = (MethodChannel.Result) this.e;
                // Both log_name and msg must be present; if either is missing the caller gets an
                // INVALID_ARGUMENTS error and nothing is logged.
                if (logName != null && msg != null) {
                    Logger logger =
                            controller.loggers.get(logName);
                    // A log name with no registered logger is dropped silently, yet the caller
                    // still receives success.
                    if (logger != null) {
                        ActionRunnable job =
                                new ActionRunnable(6, logger, msg);
                        // The write is handed to controller.executor as ActionRunnable case 6
                        // rather than done on this thread.
                        controller.executor.execute(job);
                    }
                    result.success(true);
                } else {
                    result.error("INVALID_ARGUMENTS", "Invalid arguments", null);
                }
                break;
            }
        }
    }
}
