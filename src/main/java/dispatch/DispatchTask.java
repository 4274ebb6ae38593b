/*
 * Wraps one deferred action as a Runnable so that many unrelated callbacks can share a single
 * class. The constructor stores a target object and an integer kind, and run later switches on
 * kind to cast target to the expected type and make exactly one call on it. Nothing is shared
 * between instances, and the only order required is constructing before running. Kinds 0 to 28
 * each have their own branch, and every other value falls to the default branch.
 */
package dispatch;

import adload.AdLoader;

import adunit.NativeAd;

import android.webkit.WebView;

import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.room.QueryInterceptorStatement;
import androidx.work.CoroutineWorker;

import app.ads3.LoadFailedInfo;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.applovin.impl.r1_2;
import com.applovin.impl.v1_2;
import com.applovin.impl.y3_2;
import com.appsflyer.AFLogger;
import com.appsflyer.internal.AFg1gSDK;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.D5;
import com.inmobi.media.Y1;
import com.inmobi.media.tc_2;
import com.inmobi.media.w1_2;
import com.inmobi.media.y5_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.ironsource.adapters.smaato.rewardedvideo.SmaatoRewardedVideoAdapter;
import com.ironsource.cs$b;
import com.ironsource.ed_2;
import com.ironsource.qq;
import com.ironsource.qr;
import com.renlarix.sdk.AdmCacheMonitor;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;

import fa.s_2;

import guru.ads.fusion.engine.AdPlatform;
import guru.ads.fusion.engine.AdType;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin;

import loaderror.LoadError;

import net.pubnative.lite.sdk.location.HyBidLocationManager;

import scheduling.Scheduler;

public final class DispatchTask implements Runnable {

    public final int kind;

    /**
     * Must match the type the chosen branch casts to, for example an AFg1gSDK array for kind 12 or
     * a WebView for kind 24; a mismatch throws ClassCastException only when run executes, not
     * here.
     */
    public final Object target;

    /**
     * Takes target before kind and checks neither, so a bad pairing surfaces only in run.
     */
    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Reports a load failure for the loader's native ad. The ad is reset first, then its
            // id, platform and unit id are read as they stand after that call. The ad type comes
            // from the loader's request rather than the ad, and a fresh LoadError is passed to
            // onLoadFailed.
            case 21 -> {
                AdLoader loader = (AdLoader) this.target;
                NativeAd ad = loader.nativeAd;
                ad.reset();
                AdType adType = loader.request.adType;
                LoadError error = new LoadError();
                AdPlatform platform = ad.platform;
                String unitId = ad.unitId;
                int id = ad.id;
                loader.onLoadFailed(new LoadFailedInfo(id, platform, adType, unitId, error));
            }
            case 6 -> CoroutineWorker.a((CoroutineWorker) this.target);
            case 17 -> ((GoogleAdvertisingClientInfo) this.target).fetchGAIDandTrackingEnabled();
            case 16 -> AdmCacheMonitor.c((AdmCacheMonitor) this.target);
            case 7 -> DTBAdMRAIDBannerController.m((DTBAdMRAIDBannerController) this.target);
            case 5 -> QueryInterceptorStatement.d((QueryInterceptorStatement) this.target);
            case 27 -> y5_2.A((y5_2) this.target);
            case 25 -> tc_2.a((tc_2) this.target);
            case 23 -> D5.c((D5) this.target);
            case 24 -> Y1.a((WebView) this.target);
            case 18 -> LoadModuleDecoratorTimeout.a((LoadOperationState) this.target);
            case 22 -> FullScreenAd.o((FullScreenAd) this.target);
            case 12 -> AFLogger.a((AFg1gSDK[]) this.target);
            // Calls b on the object held in field h of the target rather than on the target
            // itself.
            case 20 -> ((s_2) this.target).h.b();
            case 14 -> ed_2.J((ed_2) this.target);
            case 1 -> FlutterFirebaseDynamicLinksPlugin.d((TaskCompletionSource) this.target);
            case 11 -> y3_2.s((y3_2) this.target);
            case 28 -> InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) this.target);
            case 4 -> ContentLoadingProgressBar.a((ContentLoadingProgressBar) this.target);
            case 10 -> v1_2.H((v1_2) this.target);
            case 15 -> qq.k((qq) this.target);
            case 0 -> SmaatoRewardedVideoAdapter.a((SmaatoRewardedVideoAdapter) this.target);
            // The target is cast to qr but handed to a static method of cs$b.
            case 13 -> cs$b.c((qr) this.target);
            case 8 -> DTBAdMRAIDInterstitialController.e((DTBAdMRAIDInterstitialController) this.target);
            case 19 -> ((Scheduler.Entry)this.target).execute();
            case 3 -> AndroidComposeViewAccessibilityDelegateCompat.a((AndroidComposeViewAccessibilityDelegateCompat) this.target);
            case 9 -> r1_2.g((r1_2) this.target);
            case 26 -> w1_2.d((w1_2) this.target);
            case 2 -> RippleHostView.a((RippleHostView) this.target);
            // Any kind outside 0 to 28, such as 29 or -1, lands here and casts target to
            // HyBidLocationManager.
            default -> HyBidLocationManager.a((HyBidLocationManager) this.target);
        }
    }

}
