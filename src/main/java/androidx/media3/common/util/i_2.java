/*
 * Runs one deferred call chosen by an integer selector, using up to three captured objects as its
 * arguments. Each instance is built with the objects and a kind, and run() casts the objects to
 * the types that kind's target expects and forwards them. Most cases are a single delegation;
 * cases 11, 12 and 17 and the default branch do their own lookups or build work inline. A kind
 * paired with objects of the wrong types is only detected when run() executes, as a
 * ClassCastException.
 */
package androidx.media3.common.util;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.media3.common.u0_2;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.webkit.WebViewRenderProcessClient;
import androidx.webkit.internal.WebViewRenderProcessClientAdapter;
import androidx.webkit.internal.WebViewRenderProcessImpl;

import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.a1_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.s3_2;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.google.android.exoplayer2.m_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.C0;
import com.inmobi.media.tc_2;
import com.inmobi.media.wc_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.pubmatic.sdk.webrendering.dsa.POBDsaHtmlContent;

import fl.h;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

import qk.w_2;

import v5.d0_2;

import v7.t_2;

public final class i_2 implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 17 each have their own case, and any other value
     * falls through to the log-deletion default.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public i_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Same effect as the first constructor, but the parameters take third before second; the
     * boolean is never read and only makes the signature distinct.
     */
    public i_2(Object first, Object third, Object second, int kind, boolean marker) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // The slot order is fixed per case, so a caller must place each object in the slot its
        // case reads, not in the order the target method declares.
        switch (this.kind) {
            case 0:
                Util.a((t_2) first, (Runnable) second, third);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) first, (MediaSourceEventListener) second, (MediaLoadData) third);
                return;
            case 2:
                QueryInterceptorDatabase.q((QueryInterceptorDatabase) first, (SupportSQLiteQuery) second, (QueryInterceptorProgram) third);
                return;
            case 3:
                WebViewRenderProcessClientAdapter.b((WebViewRenderProcessClient) first, (WebView) second, (WebViewRenderProcessImpl) third);
                return;
            case 4:
                ApsAdViewImpl.e((ApsAdViewImpl) first, (String) second, (ValueCallback) third);
                return;
            case 5:
                a1_2.c((a1_2) first, (com.applovin.impl.sdk.ad.b_2) second, (CustomTabsSession) third);
                return;
            case 6:
                l2_2.x((AppLovinAdViewEventListener) first, (AppLovinAd) second, (AppLovinAdView) third);
                return;
            case 7:
                MaxFullscreenAdImpl.b_2.a((MaxFullscreenAdImpl.b_2) first, (String) second, (MaxError) third);
                return;
            case 8:
                s3_2.g((s3_2) first, (View) second, (List) third);
                return;
            case 9:
                // Here third is passed before second, so a caller puts the product type in third
                // and the Runnable in second.
                InAppPurchaseBillingClientWrapperV5V7.a((InAppPurchaseBillingClientWrapperV5V7) first, (InAppPurchaseUtils.IAPProductType) third, (Runnable) second);
                return;
            case 10:
                // Unlike the other cases, the String occupies the first slot and the content
                // object the second.
                POBDsaHtmlContent.c((String) first, (POBDsaHtmlContent) second, (POBDsaHtmlContent.OnContentListener) third);
                return;
            case 11: {
                // Unpacks index a and value b from the entry in first and passes both, with the
                // payload from second, to m on the object held in third.
                com.google.android.exoplayer2.source.i_2.a_2 entry = (com.google.android.exoplayer2.source.i_2.a_2) first;
                int index = entry.a;
                f5.j_2 payload = (f5.j_2) second;
                ((com.google.android.exoplayer2.source.i_2) third).m(index, entry.b, payload);
                return;
            }
            case 12: {
                g4.i_2 task = (g4.i_2) first;
                int value = d0_2.a;
                // Reaches the enclosing player through task.b.this$0 and hands second and third to
                // j on that player's r field.
                com.google.android.exoplayer2.j_2 player = task.b.this$0;
                player.r.j((m_2) second, (i4.g_2) third);
                return;
            }
            case 13:
                WebViewClientProxyApi.WebViewClientCompatImpl.m((WebViewClientProxyApi.WebViewClientCompatImpl) first, (WebView) second, (String) third);
                return;
            case 14:
                WebViewClientProxyApi.WebViewClientImpl.s((WebViewClientProxyApi.WebViewClientImpl) first, (WebView) second, (WebResourceRequest) third);
                return;
            case 15:
                tc_2.a((C0) first, (tc_2) second, (InMobiAdRequestStatus) third);
                return;
            case 16:
                wc_2.b((InMobiUnifiedIdInterface) first, (JSONObject) second, (Error) third);
                return;
            case 17: {
                // Gets the gi.d held by the e field of the object in first, asks it for a source
                // built from the map in second, then wraps that source: h applies the k(3) mapper,
                // and fl.f adds a handler whose callback holds the TaskCompletionSource from
                // third. The chain is subscribed with observer before observer.a() is called, so
                // the observer is already attached at that point.
                w_2 source = ((gi.d) ((li.a_2) first).e.getValue()).a((LinkedHashMap) second);
                io.bidmachine.rendering.internal.controller.k mapper = new io.bidmachine.rendering.internal.controller.k(3);
                h mapped = new h<>(source, mapper);
                fh.g_2 callback = new fh.g_2((TaskCompletionSource) third, 1);
                u0_2 handler = new u0_2(callback, 26);
                w_2 chained = new fl.f<>(mapped, handler);
                zk.g_2 observer = new zk.g_2<>(1);
                chained.a(observer);
                observer.a();
                return;
            }
            default: {
                v.c controller = (v.c) first;
                // A missing "log_name" argument reports INVALID_ARGUMENTS and returns before any
                // file is touched or any state changes.
                String logName = (String) ((MethodCall) second).argument("log_name");
                MethodChannel.Result result = (MethodChannel.Result) third;
                if (logName == null) {
                    result.error("INVALID_ARGUMENTS", "Invalid arguments", null);
                    return;
                }
                // Deletes every file in the controller's directory that the v.b_2 filter accepts
                // for this name. listFiles yields null when the path is not a readable directory,
                // and then nothing is deleted. Each delete result is ignored, so the name is still
                // removed from controller.f and success is reported even if some deletions fail.
                File file = (File) controller.e.getValue();
                File[] listFiles = new File(file.getPath()).listFiles(new v.b_2(logName));
                if (listFiles != null) {
                    for (File logFile : listFiles) {
                        logFile.delete();
                    }
                }
                controller.f.remove(logName);
                result.success(Boolean.TRUE);
                return;
            }
        }
    }
}
