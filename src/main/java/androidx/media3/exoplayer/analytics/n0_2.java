/*
 * Wraps one target object and an integer so a single Runnable type can post any of twenty-five
 * deferred actions. run casts target to the type its kind expects and calls one static or instance
 * method on it. Kinds 0 to 23 each have a case, and anything else goes to the SmaatoBannerAdapter
 * branch. The target must be of the type its kind casts to, otherwise run throws
 * ClassCastException on whichever thread executes it.
 */
package androidx.media3.exoplayer.analytics;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

import anim.AnimatedView;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.y3_2;
import com.applovin.impl.z4_2;
import com.inmobi.media.M0;
import com.inmobi.media.ia_2;
import com.inmobi.media.o1_2;
import com.ironsource.adapters.bidmachine.banner.BidMachineBannerAdapter;
import com.ironsource.adapters.smaato.banner.SmaatoBannerAdapter;
import com.ironsource.ds;
import com.ironsource.gl_2;
import com.ironsource.qk_2;
import com.ironsource.t3_2;
import com.ironsource.ur;
import com.renlarix.sdk.mraid.MraidAdRenderer;
import com.pubmatic.sdk.common.session.POBAppStateMonitor;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import net.pubnative.lite.sdk.mraid.MRAIDView;

// Shared runnable; kind selects which of the wrapped calls runs.
public final class n0_2 implements Runnable {
    /**
     * Fixed at construction, so one instance runs the same branch every time it is posted.
     */
    public final int kind;
    public final Object target;

    /**
     * The target comes first and kind second, the reverse of k0_2 and o0_2.
     */
    public n0_2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.Q((DefaultAnalyticsCollector) this.target);
                return;
            case 1:
                ProfileInstallerInitializer.c((Context) this.target);
                return;
            case 2:
                ApsInterstitialActivity.b((ApsInterstitialActivity) this.target);
                return;
            case 3:
                DTBInterstitialActivity.a((DTBInterstitialActivity) this.target);
                return;
            case 4:
                MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) this.target);
                return;
            case 5:
                y3_2.n((y3_2) this.target);
                return;
            case 6:
                z4_2.e((z4_2) this.target);
                return;
            // The target must be a ur even though the called method belongs to ds.
            case 7:
                ds.b((ur) this.target);
                return;
            case 8:
                gl_2.k((gl_2) this.target);
                return;
            case 9:
                com.ironsource.lifecycle.b_2.b((com.ironsource.lifecycle.b_2) this.target);
                return;
            // The target here is a qk_2, passed to a method of t3_2.
            case 10:
                t3_2.e((qk_2) this.target);
                return;
            case 11:
                MraidAdRenderer.b((MraidAdRenderer) this.target);
                return;
            case 12:
                POBAppStateMonitor.f((POBAppStateMonitor) this.target);
                return;
            case 13:
                ((VastVideoPlayer) this.target).onCloseClicked();
                return;
            case 14:
                InternalAd.a((InternalAd) this.target);
                return;
            case 15:
                FullScreenAd.g((FullScreenAd) this.target);
                return;
            case 16:
                M0.a((M0) this.target);
                return;
            case 17:
                com.inmobi.media.b_2.b((com.inmobi.media.b_2) this.target);
                return;
            case 18:
                ia_2.b((ia_2) this.target);
                return;
            case 19:
                o1_2.a((o1_2) this.target);
                return;
            case 20:
                MRAIDView.f((MRAIDView) this.target);
                return;
            case 21:
                BidMachineBannerAdapter.b((BidMachineBannerAdapter) this.target);
                return;
            // The animator starts before pendingTask is handed to the view's schedule with 2000,
            // so the task is queued while the animation is already running.
            case 22:
                AnimatedView view = (AnimatedView) this.target;
                view.animator.start();
                view.schedule(view.pendingTask, 2000L);
                return;
            // Sets the toggle's state to true directly instead of going through a static helper.
            case 23:
                ((toggle.Toggle) this.target).setState(true);
                return;
            // Reached by kind 24 and by any value outside 0 to 23.
            default:
                SmaatoBannerAdapter.b((SmaatoBannerAdapter) this.target);
                return;
        }
    }
}
