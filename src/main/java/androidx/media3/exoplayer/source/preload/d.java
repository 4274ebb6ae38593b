/*
 * Runnable that carries one target object and an integer kind, and on each run performs exactly
 * one action on that target, chosen by kind from 0 to 28. Most kinds cast the target and hand it
 * to a static helper of the target's class, a few call an instance method directly, and kind 27
 * sends an event before releasing listeners. The object keeps no other state, so running the same
 * instance again repeats the same action. The caller must pair each kind with a target of the
 * matching type, since every branch casts without checking.
 */
package androidx.media3.exoplayer.source.preload;

import app.dispatch.MultiTypeCallback;

import android.content.Context;
import android.webkit.WebView;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.QueryInterceptorDatabase;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.c2_2;
import com.applovin.impl.f3;
import com.applovin.impl.s3_2;
import com.applovin.impl.v1_2;
import com.chartboost.sdk.impl.c;
import com.facebook.internal.FetchedAppSettingsManager;
import com.google.android.material.textfield.TextInputLayout;
import com.ironsource.adapters.verve.banner.VerveBannerAdapter;
import com.ironsource.cs;
import com.ironsource.in_2;
import com.ironsource.o6_2;
import com.ironsource.w5_2;
import com.ironsource.xr;
import com.renlarix.sdk.mraid.MraidAdRenderer;
import com.renlarix.sdk.vast.VastAdRenderer;
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.tradplus.ads.mgr.interstitial.InterstitialMgr;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.util.ThreadUtil;

import events.EventCollector;

import kotlin.jvm.functions.Function0;

public final class d
    implements Runnable {
    // Selects which action run() performs on the target.
    public final int kind;
    /**
     * Held as Object because its real type differs per kind; being final, one instance always acts
     * on the same target.
     */
    public final Object target;

    @Override
    public void run() {
        // Each branch returns right after its single action, so one call never runs two actions.
        switch (this.kind) {
                // Any kind outside 0 to 28, including negative values, lands here and treats the
                // target as a TextInputLayout, requesting a new layout of its field e.
                default:
                    ((TextInputLayout)this.target).e.requestLayout();
                    return;
                case 1:
                    ProfileInstallerInitializer.b((Context)this.target);
                    return;
                case 2:
                    QueryInterceptorDatabase.c((QueryInterceptorDatabase)this.target);
                    return;
                case 3:
                    c.a((c)this.target);
                    return;
                case 4:
                    VerveBannerAdapter.a((VerveBannerAdapter)this.target);
                    return;
                case 5:
                    DTBAdMRAIDBannerController.i((DTBAdMRAIDBannerController)this.target);
                    return;
                case 6:
                    AppLovinFullscreenActivity.b((AppLovinFullscreenActivity)this.target);
                    return;
                case 7:
                    c2_2.b((c2_2)this.target);
                    return;
                case 8:
                    ((f3)this.target).h();
                    return;
                case 9:
                    s3_2.e((s3_2)this.target);
                    return;
                case 10:
                    v1_2.D((v1_2)this.target);
                    return;
                case 11:
                    ((WebView)this.target).destroy();
                    return;
                case 12:
                    // The target for kind 12 is a callback type nested in
                    // FetchedAppSettingsManager, not the manager itself.
                    FetchedAppSettingsManager.b((FetchedAppSettingsManager.FetchedAppSettingsCallback)this.target);
                    return;
                case 13:
                    // The target is cast to xr, while the static helper that receives it belongs
                    // to cs.
                    cs.h((xr)this.target);
                    return;
                case 14:
                    in_2.P((in_2)this.target);
                    return;
                case 15:
                    com.ironsource.lifecycle.b_2.e((com.ironsource.lifecycle.b_2)this.target);
                    return;
                case 16:
                    o6_2.f((o6_2)this.target);
                    return;
                case 17:
                    w5_2.M((w5_2)this.target);
                    return;
                case 18:
                    MraidAdRenderer.j((MraidAdRenderer)this.target);
                    return;
                case 19:
                    VastAdRenderer.h((VastAdRenderer)this.target);
                    return;
                case 20:
                    POBCrashAnalytics.POBCrashReporterListenerImpl.d((POBCrashAnalytics.POBCrashReporterListenerImpl)this.target);
                    return;
                case 21:
                    ExpirationBasedDnsResourceCache.c((ExpirationBasedDnsResourceCache)this.target);
                    return;
                case 22:
                    // For kinds 22 and 26 the target is a functional value, a Consumer or a
                    // Function0, rather than an object that owns the helper.
                    SmaatoSdkRepository.n((Consumer)this.target);
                    return;
                case 23:
                    ((SmaatoSdkViewModel)this.target).onExecuteCtaLinkSuccess();
                    return;
                case 24:
                    InterstitialMgr.i((InterstitialMgr)this.target);
                    return;
                case 25:
                    AnalyticsClient.a((VungleThreadPoolExecutor)this.target);
                    return;
                case 26:
                    ThreadUtil.a((Function0)this.target);
                    return;
                case 27:
                    // The current event context is read once and the same context goes both to the
                    // event with code 1028 and to the MultiTypeCallback attached to it.
                    EventCollector collector = (EventCollector)target;
                    events.EventArgs.EventContext eventContext = collector.currentEventContext();
                    collector.sendEvent(eventContext, 1028, new MultiTypeCallback(eventContext));
                    // Listeners are released only after sendEvent returns, so they are still in
                    // place while the event is being sent.
                    collector.listeners.release();
                    return;
                case 28:
                    ((toggles.Switchable)target).setEnabled(true);
                    return;
                case 0:
                    // Kind 0 is listed last but still matches only the value 0, so the position of
                    // the cases does not change which branch runs.
                    PreloadMediaSource.c((PreloadMediaSource)target);
                    return;
            }

    }

    /**
     * Arguments arrive as target first, then kind; both fields are final and set once here.
     */
    public d(Object target,
             int kind) {
        this.kind = kind;
        this.target = target;
    }
}
