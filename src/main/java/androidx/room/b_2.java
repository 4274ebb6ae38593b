/*
 * A Runnable holding a target, an argument and a payload plus a kind code. run casts the three to
 * the types that kind needs and passes them to one static handler; kind 8 instead sets a database
 * locale and reports the outcome to a Flutter result. Three constructors fill the same fields in
 * different parameter orders, and the Pangle constructor fixes kind 4. Kinds outside 0 to 12 take
 * the i2_2 default.
 */
package androidx.room;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.h;
import com.applovin.impl.y1_2;
import com.applovin.impl.z1;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.D5;
import com.inmobi.media.i2_2;
import com.inmobi.media.yd;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.ironsource.adapters.pangle.PangleRewardedVideoAdListener;
import com.ironsource.o4_2;
import com.ironsource.o4_2$c;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import sqlite.CursorResultBuilder;
import sqlite.DatabaseRegistry;

import io.bidmachine.media3.exoplayer.drm.DrmSession;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import v7.DrmLicenseRequest;

public final class b_2 implements Runnable {
    public final int b;
    /**
     * Field roles hold regardless of constructor parameter order: c_3 is the target, d the
     * argument and e the payload.
     */
    public final Object c_3;
    public final Object e;
    public final Object d;

    /**
     * Here the String key becomes the argument d and the fourth parameter becomes the payload e,
     * even though key precedes target in the signature.
     */
    public b_2(int kind, String key, Object target, Object payload) {
        this.b = kind;
        this.c_3 = target;
        this.e = payload;
        this.d = key;
    }

    @Override
    public final void run() {
        // Fields are read into locals once so every case refers to them by role rather than by
        // field name.
        Object target = this.c_3;
        Object payload = this.e;
        Object argument = this.d;
        switch (this.b) {
            case 0:
                QueryInterceptorDatabase queryInterceptorDatabase = (QueryInterceptorDatabase) target;
                String sql = (String) argument;
                Object[] bindArgs = (Object[]) payload;
                QueryInterceptorDatabase.k(queryInterceptorDatabase, sql, bindArgs);
                break;
            case 1:
                l2_2.O((AppLovinAdRewardListener) target, (AppLovinAd) argument, (Map) payload);
                break;
            case 2:
                h.r((h) target, (String) argument, (Runnable) payload);
                break;
            case 3:
                z1.b((z1) target, (y1_2) argument, (List) payload);
                break;
            case 4:
                // The handler takes the argument string first, then the target request and the
                // payload listener, unlike the target-first order of most cases.
                PangleAdapter.d((String) argument, (PAGRewardedRequest) target, (PangleRewardedVideoAdListener) payload);
                break;
            case 5:
                o4_2$c.c((o4_2) target, (String) argument, (o4_2.d) payload);
                break;
            case 6:
                SmaatoSdkRepository.h((SmaatoSdkRepository) target, (String) argument, (Consumer) payload);
                break;
            case 7:
                // The payload error is passed before the argument string here.
                ShowOperationState.c((ShowOperationState) target, (UnityAds.UnityAdsShowError) payload, (String) argument);
                break;
            case 8:
                CursorResultBuilder cursorResultBuilder = (CursorResultBuilder) argument;
                MethodChannel.Result result = (MethodChannel.Result) payload;
                HashMap databases = DatabaseRegistry.databases;
                // The tag comes from the MethodCall's "locale" argument; Locale.forLanguageTag
                // turns an ill-formed tag into an undetermined or partial locale rather than
                // throwing, while a null tag throws NullPointerException, which the catch below
                // reports.
                String locale = ((MethodCall) target).argument("locale");
                try {
                    cursorResultBuilder.database.setLocale(Locale.forLanguageTag(locale));
                    // success(null) is sent only when setLocale returns normally; any exception
                    // instead sends an error with code sqlite_error and the exception message
                    // appended to a fixed prefix.
                    result.success(null);
                } catch (Exception exception) {
                    result.error("sqlite_error", "Error calling setLocale: " + exception.getMessage(), null);
                }
                break;
            case 9:
                OfflineLicenseHelper.d((DrmSession) argument, (OfflineLicenseHelper) target, (DrmLicenseRequest) payload);
                break;
            case 10:
                FlutterFirebaseCrashlyticsPlugin.k((FlutterFirebaseCrashlyticsPlugin) target, (Map) argument, (TaskCompletionSource) payload);
                break;
            case 11:
                WebViewClientProxyApi.WebViewClientCompatImpl.h((WebViewClientProxyApi.WebViewClientCompatImpl) target, (WebView) payload, (String) argument);
                break;
            case 12:
                D5.d((D5) target, (String) argument, (String) payload);
                break;
            // Any kind other than 0 to 12 treats the three values as i2_2, ViewGroup and yd.
            default:
                i2_2.a((i2_2) target, (ViewGroup) argument, (yd) payload);
                break;
        }
    }

    /**
     * General constructor whose parameters follow target, argument, payload, then kind.
     */
    public b_2(Object target, Object argument, Object payload, int kind) {
        this.b = kind;
        this.c_3 = target;
        this.d = argument;
        this.e = payload;
    }

    /**
     * The ad string goes into d, the request into c_3 and the listener into e, matching the
     * argument order case 4 passes to PangleAdapter.d.
     */
    public b_2(String adString, PAGRewardedRequest request, PangleRewardedVideoAdListener listener) {
        this.b = 4;
        this.d = adString;
        this.c_3 = request;
        this.e = listener;
    }
}
