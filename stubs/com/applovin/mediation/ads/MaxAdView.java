/*
 * Stand-in for AppLovin MAX: a view ad (banner, MREC). It shows nothing (a blank view); loadAd
 * reports a loaded ad for its unit to the listener on the main thread.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends View {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private final Map<String, Object> localExtraParameters = new HashMap<>();

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(new BlankAd(adUnitId));
            }
        });
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
    }

    /** The ad a blank view "loaded": its unit, no network, no revenue. */
    static final class BlankAd implements MaxAd {
        private final String adUnitId;

        BlankAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override public String getAdUnitId() { return adUnitId; }
        @Override public String getCreativeId() { return null; }
        @Override public String getNetworkName() { return null; }
        @Override public double getRevenue() { return 0; }
        @Override public MaxAdWaterfallInfo getWaterfall() { return null; }
        @Override public String getPlacement() { return null; }
        @Override public String getAdReviewCreativeId() { return null; }
        @Override public String getNetworkPlacement() { return null; }
    }
}
