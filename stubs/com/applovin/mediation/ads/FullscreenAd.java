/*
 * Stand-in for AppLovin MAX: what an interstitial and a rewarded ad share. loadAd makes the ad ready
 * (see ServedAd); showAd uses it up: the blank ad is displayed, its (zero) revenue is paid, and it
 * closes at once, each reported on the main thread. Showing an ad that is not ready fails to
 * display with FULLSCREEN_AD_NOT_READY (-24).
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import java.util.HashMap;
import java.util.Map;

public abstract class FullscreenAd {
    public final String adUnitId;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private final Map<String, String> extraParameters = new HashMap<>();
    private boolean ready;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        ServedAd.post(() -> {
            MaxError error = ServedAd.loadError(adUnitId);
            ready = error == null;
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onAdLoadFailed(adUnitId, error);
            } else {
                listener.onAdLoaded(new ServedAd(adUnitId, null));
            }
        });
    }

    public void showAd(String placement, Activity activity) {
        ServedAd shown = new ServedAd(adUnitId, placement);
        if (!ready) {
            ServedAd.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(shown, ServedAd.error(ServedAd.FULLSCREEN_AD_NOT_READY, "Ad not ready"));
                }
            });
            return;
        }
        ready = false;
        ServedAd.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(shown);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(shown);
            }
            watched(shown);
            if (listener != null) {
                listener.onAdHidden(shown);
            }
        });
    }

    /** Runs between the display and the close; the rewarded ad grants its reward here. */
    void watched(ServedAd ad) {
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
        ready = false;
    }
}
