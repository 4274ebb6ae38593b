/*
 * Stand-in for AppLovin MAX: a view ad (banner, MREC). Once loaded it shows a blank grey panel; a
 * tap on it reports a click. loadAd reports to the listener on the main thread (see ServedAd).
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.RelativeLayout;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends RelativeLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    private final Map<String, String> extraParameters = new HashMap<>();
    private boolean autoRefresh = true;
    private ServedAd loaded;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
        setOnClickListener(view -> {
            if (listener != null && loaded != null) {
                listener.onAdClicked(loaded);
            }
        });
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

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    /**
     * Only sets a flag that nothing reads. Unlike the MAX SDK, whose view ads refresh on their
     * own, this stub never reloads.
     */
    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    /**
     * This loads nothing while no listener is set, and it never calls the revenue listener, which
     * the SDK calls for each displayed ad.
     */
    public void loadAd() {
        ServedAd.post(() -> {
            if (listener == null) {
                return;
            }
            MaxError error = ServedAd.loadError(adUnitId);
            if (error != null) {
                listener.onAdLoadFailed(adUnitId, error);
                return;
            }
            loaded = new ServedAd(adUnitId, null);
            setBackgroundColor(0xFFD0D0D0);
            listener.onAdLoaded(loaded);
        });
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
        loaded = null;
    }
}
