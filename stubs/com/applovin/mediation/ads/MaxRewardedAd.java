/* Stand-in for AppLovin MAX: a rewarded ad of one unit; it is ready once loaded, and showing uses it up. */
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxRewardedAd {
    public final String adUnitId;
    private boolean ready;

    public MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String placement, Activity activity) {
        ready = false;
    }
}
