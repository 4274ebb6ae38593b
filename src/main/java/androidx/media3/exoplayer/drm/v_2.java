/*
 * Packs a receiver and two arguments into a Runnable so that a call can be handed to an executor
 * and performed later. The constructors store an int selector and three untyped slots. run()
 * switches on the selector, casts the slots to the types that branch expects, and forwards them to
 * one method. Most branches are single forwarding calls, but two build results themselves: one
 * resolves a TaskCompletionSource from a stored named query, the other from a task produced by a
 * callable. The slots are read only when run() executes, so the objects must stay usable until
 * then.
 */
package androidx.media3.exoplayer.drm;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.media3.common.util.d;

import c9.g_2$a;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.c;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.appsflyer.internal.AFc1dSDK;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.ironsource.yj_2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.services.core.properties.SdkProperties;
import com.vungle.ads.internal.ui.VungleWebClient;

import fa.c0_2;
import fa.d0_2;
import fa.i0_2;
import fa.s_2;

import io.bidmachine.media3.common.util.Util;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import io.flutter.plugins.webviewflutter.w0_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import v7.q_2;

/** Runs one of several deferred calls, selected by {@code kind}. */
public final class v_2 implements Runnable {
    /**
     * Selects the branch of run(): values 0 to 16 each have their own case, and every other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Receiver, or first argument, of the deferred call; its expected type depends on kind and is
     * checked only by the cast inside run(), so a mismatch shows up as a ClassCastException when
     * the task runs, not when it is built.
     */
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * The caller must pair kind with slot values of exactly the types that the matching case casts
     * to.
     */
    public v_2(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * Always selects kind 11; the second parameter is stored in second and the third in first,
     * which is the order case 11 reads them back.
     */
    public v_2(q_2 target, v7.t_2 second, v7.f first) {
        this.kind = 11;
        this.target = target;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                v7.t_2 request = (v7.t_2) this.second;
                OfflineLicenseHelper helper = (OfflineLicenseHelper) this.target;
                // Here the session sits in first and the request in second, the reverse of the
                // slots used by case 0 in w_2.
                OfflineLicenseHelper.a((DrmSession) this.first, helper, request);
                return;
            case 1:
                c9.f dispatcher = (c9.f) this.target;
                // getClass() is called only for its side effect: a null dispatcher fails here with
                // a NullPointerException before anything is wrapped or queued.
                dispatcher.getClass();
                Object holder = (g_2$a) this.second;
                Runnable runnable = (Runnable) this.first;
                // The runnable and holder are wrapped together with tag 4 and handed to the
                // executor in dispatcher.b, so the work runs there rather than on the thread
                // calling run().
                d dispatchRunnable = new d(4, runnable, holder);
                dispatcher.b.execute(dispatchRunnable);
                return;
            case 2:
                FriendlyObstructionPurpose callback = (FriendlyObstructionPurpose) this.second;
                DtbOmSdkSessionManager.c((DtbOmSdkSessionManager) this.target, (View) this.first, callback);
                return;
            case 3:
                AppLovinAd ad = (AppLovinAd) this.second;
                AppLovinAdServiceImpl.f((AppLovinAdServiceImpl) this.target, ad, (AppLovinAdLoadListener) this.first);
                return;
            case 4:
                c.b_2 adapter = (c.b_2) this.second;
                c.a((c) this.target, (b_2) this.first, adapter);
                return;
            case 5:
                Throwable throwable = (Throwable) this.first;
                String message = (String) this.second;
                AFc1dSDK.a((AFc1dSDK) this.target, throwable, message);
                return;
            case 6:
                List providerList = (List) this.second;
                com.ironsource.mediationsdk.c.d((AdapterBaseInterface) this.target, (String) this.first, providerList);
                return;
            case 7:
                InitListener listener3 = (InitListener) this.second;
                yj_2.d((InitRequest) this.target, (Context) this.first, listener3);
                return;
            case 8:
                UnityAds.UnityAdsInitializationError unityAdsError = (UnityAds.UnityAdsInitializationError) this.first;
                String unityAdsErrorMessage = (String) this.second;
                SdkProperties.a((IUnityAdsInitializationListener) this.target, unityAdsError, unityAdsErrorMessage);
                return;
            case 9:
                WebView webView = (WebView) this.first;
                String url = (String) this.second;
                VungleWebClient.d((VungleWebClient) this.target, webView, url);
                return;
            case 10:
                s_2 client = (s_2) this.target;
                ha.o store = client.g;
                store.getClass();
                String queryName = (String) this.first;
                androidx.media3.exoplayer.analytics.p listener = new androidx.media3.exoplayer.analytics.p(6, store, queryName);
                // Reads the named query entry through store.a.t under the label "Get named query";
                // the lookup itself is done by the listener built above with tag 6 and the query
                // name.
                ea.j_2 queryEntry = (ea.j_2) store.a.t("Get named query", listener);
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                // An unknown name still completes the task, with a null result, so anyone waiting
                // on it is never left pending.
                if (queryEntry != null) {
                    ea.i_2 data = queryEntry.b;
                    Object ignored = d0_2.l;
                    i0_2 queryTarget = data.a;

                    ia.p path = queryTarget.d;
                    d0_2.a_2 limitType = data.b;
                    fa.d startAt = queryTarget.g;
                    fa.d endAt = queryTarget.h;
                    String collectionGroup = queryTarget.e;
                    List<fa.l> filters = queryTarget.c;
                    List<c0_2> orderBys = queryTarget.b;
                    long limit = queryTarget.f;
                    // Rebuilds a query from the stored target: path, collection group, filters,
                    // ordering, limit and the start and end bounds come from the target, while the
                    // limit type comes from the entry data instead.
                    d0_2 query = new d0_2(path, collectionGroup, filters, orderBys, limit, limitType, startAt, endAt);
                    taskCompletionSource.setResult(query);
                } else {
                    taskCompletionSource.setResult(null);
                }

                return;
            case 11:
                q_2 session = (q_2) this.target;
                v7.t_2 licenseRequest = (v7.t_2) this.second;
                v7.f licenseInfo = (v7.f) this.first;
                Util.d(session, licenseRequest, licenseInfo);
                return;
            case 12:
                Map<String, Object> messageMap = (Map<String, Object>) this.first;
                TaskCompletionSource result = (TaskCompletionSource) this.second;
                FlutterFirebaseMessagingPlugin.p((FlutterFirebaseMessagingPlugin) this.target, messageMap, result);
                return;
            case 13:
                WebView webView2 = (WebView) this.first;
                String url2 = (String) this.second;
                WebViewClientProxyApi.WebViewClientCompatImpl.g((WebViewClientProxyApi.WebViewClientCompatImpl) this.target, webView2, url2);
                return;
            case 14:
                fa.q_2 taskCallable = (fa.q_2) this.target;
                Executor executor = (Executor) this.first;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.second;

                try {
                    // call() must return a Task; its outcome is passed on to the completion source
                    // by a w0_2 continuation that runs on the given executor.
                    Task task = (Task) taskCallable.call();
                    Continuation continuation = new w0_2(taskCompletionSource2);
                    task.continueWith(executor, continuation);
                } catch (Exception ex) {
                    taskCompletionSource2.setException(ex);
                } catch (Throwable unhandled) {
                    // Throwables that are not Exceptions are wrapped, so the source always
                    // receives an Exception that keeps the original as its cause.
                    taskCompletionSource2.setException(new IllegalStateException("Unhandled throwable in callTask.", unhandled));
                }

                return;
            case 15:
                MethodCall methodCall = (MethodCall) this.first;
                MethodChannel.Result result3 = (MethodChannel.Result) this.second;
                ((qg.h) this.target).b(methodCall, result3);
                return;
            case 16:
                SessionManager sessionManager = (SessionManager) this.target;
                PerfSession perfSession = (PerfSession) this.second;
                SessionManager.c(sessionManager, (Context) this.first, perfSession);
                return;
            // Reached for kind 17 and for any other value not matched above, since kind is never
            // range-checked.
            default:
                ul.b_2 handler = (ul.b_2) this.target;
                MethodCall call = (MethodCall) this.first;
                MethodChannel.Result result4 = (MethodChannel.Result) this.second;

                try {
                    handler.c(call, result4);
                } catch (Throwable finishError) {
                    // Any throwable from the handler is reported back over the channel with code
                    // finish_error; its message, which may be null, is used both as the message
                    // and as the details.
                    result4.error("finish_error", finishError.getMessage(), finishError.getMessage());
                }

                return;
        }
    }
}
