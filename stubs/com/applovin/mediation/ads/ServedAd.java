/*
 * Stand-in for AppLovin MAX's ad serving, shared by the ad classes. An ad unit id is 16 hexadecimal
 * characters; a load for any other fails with INVALID_AD_UNIT_ID (-5603), as the SDK reports it. A
 * valid unit fills with a blank ad: no network, no creative, no revenue (nothing is paid here).
 * Callbacks come on the main thread.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;

final class ServedAd implements MaxAd {
    static final int INVALID_AD_UNIT_ID = -5603;
    static final int FULLSCREEN_AD_NOT_READY = -24;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private final String placement;

    ServedAd(String adUnitId, String placement) {
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    static void post(Runnable callback) {
        MAIN.post(callback);
    }

    /** The error a load of this unit ends with, or null when the unit fills. */
    static MaxError loadError(String adUnitId) {
        return adUnitId != null && adUnitId.matches("[0-9a-fA-F]{16}") ? null
                : error(INVALID_AD_UNIT_ID, "Invalid ad unit id: " + adUnitId);
    }

    static MaxError error(int code, String message) {
        return new MaxError() {
            @Override public int getCode() { return code; }
            @Override public String getMessage() { return message; }
            @Override public MaxAdWaterfallInfo getWaterfall() { return null; }
        };
    }

    @Override public String getAdUnitId() { return adUnitId; }
    @Override public String getCreativeId() { return null; }
    @Override public String getNetworkName() { return null; }
    @Override public double getRevenue() { return 0; }
    @Override public MaxAdWaterfallInfo getWaterfall() { return null; }
    @Override public String getPlacement() { return placement; }
    @Override public String getAdReviewCreativeId() { return null; }
    @Override public String getNetworkPlacement() { return null; }
}
