/*
 * Performs one-shot work the first time the splash container finishes a layout pass, using only
 * state held on the manager passed in. The listener holds the observer it was registered on so
 * that it can unregister itself before any other step.
 */
package app.ads.view;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import common.AssertUtil;

import com.iab.omid.library.tradplus.adsession.AdEvents;
import com.iab.omid.library.tradplus.adsession.AdSession;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.open.TPInnerNativeAd;
import com.tp.adx.sdk.InnerSplashMgr;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;
import com.tp.vast.VastTracker;
import com.tp.vast.VastVideoConfig;

import java.util.HashSet;

/**
 * Global layout listener for InnerSplashMgr.
 * Removes itself from the view tree; on timeout, reports the VAST error
 * trackers; otherwise marks the ad as shown, records the impression
 * (default mode or manual), and notifies the listener.
 */
public final class SplashLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final InnerSplashMgr splashMgr;
    public final ViewTreeObserver viewTreeObserver;
    public final ViewGroup container;

    public SplashLayoutListener(InnerSplashMgr splashMgr, ViewTreeObserver viewTreeObserver, ViewGroup container) {
        this.splashMgr = splashMgr;
        this.viewTreeObserver = viewTreeObserver;
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first keeps later layout passes from repeating this work. The
        // isAlive check matters because removing from a dead observer throws
        // IllegalStateException.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }

        InnerSplashMgr mgr = this.splashMgr;
        // When this check is true, only error reporting runs and the impression path below is
        // skipped entirely.
        if (mgr.a(mgr.o)) {
            Log.v("InnerSDK", "adx native time out");
            TPInnerNativeAd nativeAd = mgr.p;
            if (nativeAd != null && nativeAd.getVastVideoConfig() != null) {
                // The set drops duplicate tracker URLs and empty contents are skipped, so each
                // distinct error URL is passed once, together with code 900.
                HashSet<String> urls = new HashSet<>();
                for (VastTracker tracker : mgr.p.getVastVideoConfig().getErrorTrackers()) {
                    if (!TextUtils.isEmpty(tracker.getContent())) {
                        urls.add(tracker.getContent());
                    }
                }
                ImpressionTracker.sendErrors(urls, "900", VastManager.getVastNetworkMediaUrl(mgr.p.getVastVideoConfig()));
            }
            return;
        }

        Log.i("InnerSDK", "mIsShowing = " + mgr.A);
        // Once this method sets the flag, any later call through this listener stops here, so the
        // impression path cannot run twice.
        if (mgr.A) {
            return;
        }

        mgr.A = true;
        if (InnerImpressionUtils.isDefaultImpressionSetting(mgr.m)) {
            mgr.B = this.container;
            AdSession adSession = mgr.k;
            if (adSession != null) {
                // The loaded event is sent before impressionOccurred. A null session or a null
                // events object skips both calls.
                AdEvents adEvents = AdEvents.createAdEvents(adSession);
                if (adEvents != null) {
                    adEvents.loaded();
                    adEvents.impressionOccurred();
                }
            }
            InnerSendEventMessage message = mgr.n;
            if (message != null) {
                message.sendShowEndAd(1);
            }
            AssertUtil.getInstance();
            VastVideoConfig config = mgr.d();
            AssertUtil.trackShow(config);
            ImpressionTracker.sendImpression(mgr.o, mgr.n, VastManager.getVastNetworkMediaUrl(mgr.d()));
            Log.i("InnerSDK", "onShown");
            TPInnerAdListener listener = mgr.e;
            if (listener != null) {
                // The ad listener hears of the impression only on the default path, after the
                // tracking calls above.
                listener.onAdImpression();
            }
        } else {
            mgr.a(this.container);
        }
    }
}
