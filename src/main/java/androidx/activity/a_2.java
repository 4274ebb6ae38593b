/*
 * Bundles a target object with an integer tag into a single Runnable, so that many unrelated
 * callers can post deferred work without each defining its own class. The constructor stores the
 * pair, and run() later switches on the tag. It casts the stored object to the type that case
 * expects and hands it to one static entry point, or calls one method on it. Both fields are
 * final, so one instance always performs the same action each time it runs.
 */
package androidx.activity;

import android.animation.AnimatorSet;
import android.content.Context;

import androidx.room.QueryInterceptorDatabase;

import com.amazon.device.ads.DTBAdMRAIDController;
import com.amazon.device.ads.DTBMetricsProcessor;
import com.applovin.impl.f3;
import com.applovin.impl.s3_2;
import com.applovin.impl.v1_2;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.search.e;
import com.google.firebase.firestore.remote.k;
import com.inmobi.media.M5;
import com.ironsource.lifecycle.b_2;
import com.ironsource.o6_2;
import com.ironsource.tu;
import com.ironsource.w5_2;
import com.renlarix.sdk.vast.VastAdRenderer;
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics;
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.view.RewardedAdDelegate;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.banners.BannerView;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import remotestream.StreamStarter;
import remotestream.TokenCompleteListener;
import remotestream.TokenListener;

import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper;
import io.bidmachine.rendering.ad.view.AdView;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;

public final class a_2 implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have their own case, and any other value falls
     * to the default branch.
     */
    public final int b;
    /**
     * Receiver or argument for the chosen branch; it must be an instance of the type that the
     * tag's case casts to, or run() throws ClassCastException.
     */
    public final Object c;

    /**
     * Target comes first and tag second; nothing checks that they match, so a mismatch only
     * surfaces when run() executes.
     */
    public a_2(Object target, int id) {
        this.b = id;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                ComponentActivity.d((ComponentActivity) this.c);
                return;
            case 1:
                FullyDrawnReporter.a((FullyDrawnReporter) this.c);
                return;
            case 2:
                QueryInterceptorDatabase.h((QueryInterceptorDatabase) this.c);
                return;
            case 3:
                e animationHelper = (e) this.c;
                // Calls d with true and takes the returned AnimatorSet; the listener is attached
                // before start() so it is registered for the whole run, including the start
                // callback.
                final AnimatorSet animatorSet = animationHelper.d(true);
                animatorSet.addListener(new com.google.android.material.search.a_2(animationHelper));
                animatorSet.start();
                return;
            case 4:
                DTBAdMRAIDController.a((DTBAdMRAIDController) this.c);
                return;
            case 5:
                DTBMetricsProcessor.b((DTBMetricsProcessor) this.c);
                return;
            case 6:
                f3.d((f3) this.c);
                return;
            case 7:
                s3_2.a((s3_2) this.c);
                return;
            case 8:
                v1_2.G((v1_2) this.c);
                return;
            case 9:
                CodelessMatcher.a((CodelessMatcher) this.c);
                return;
            case 10:
                b_2.d((b_2) this.c);
                return;
            case 11:
                o6_2.e((o6_2) this.c);
                return;
            case 12:
                tu.c((tu) this.c);
                return;
            case 13:
                w5_2.L((w5_2) this.c);
                return;
            case 14:
                VastAdRenderer.e((VastAdRenderer) this.c);
                return;
            case 15:
                POBCrashAnalytics.POBCrashReporterListenerImpl.c((POBCrashAnalytics.POBCrashReporterListenerImpl) this.c);
                return;
            case 16:
                VersionBasedDnsResourceCache.b((VersionBasedDnsResourceCache) this.c);
                return;
            case 17:
                // Here the stored object is itself a Runnable, passed as an argument to
                // LinkHandler.b rather than run directly.
                LinkHandler.b((Runnable) this.c);
                return;
            case 18:
                SmaatoSdkRepository.e((Consumer) this.c);
                return;
            case 19:
                ((SmaatoSdkViewModel) this.c).onAdExpired();
                return;
            case 20:
                // This tag stores a Context rather than an SDK object, so the target passed to the
                // constructor must be a Context.
                OMViewabilityPlugin.e((Context) this.c);
                return;
            case 21:
                RewardedAdDelegate.n((RewardedAdDelegate) this.c);
                return;
            case 22:
                UnityAdsImplementation.b((IUnityAdsTokenListener) this.c);
                return;
            case 23:
                BannerView.a((BannerView) this.c);
                return;
            case 24:
                UnclosedAdDetector.c((UnclosedAdDetector) this.c);
                return;
            case 25:
                // Builds a TokenListener from the stream's d field and asks the starter's factory
                // for a Task from it. It then attaches a TokenCompleteListener on the starter's
                // executor, so completion handling runs on that executor rather than on the thread
                // that ran this case.
                final StreamStarter starter = (StreamStarter) this.c;
                k stream = starter.stream;
                final TokenListener tokenListener = new TokenListener(stream.d);
                Task task = (Task) starter.tokenTaskFactory.apply(tokenListener);
                task.addOnCompleteListener(starter.executors.executor, new TokenCompleteListener(starter, tokenListener));
                return;
            case 26:
                ((HlsSampleStreamWrapper.Callback) this.c).onPrepared();
                return;
            case 27:
                AdView.r((AdView) this.c);
                return;
            case 28:
                FlutterFirebaseAnalyticsPlugin.e((TaskCompletionSource) this.c);
                return;
            // Catches every tag outside 0 to 28, so a mistyped tag reaches M5's cast instead of
            // being ignored.
            default:
                M5.c((M5) this.c);
                return;
        }
    }
}
