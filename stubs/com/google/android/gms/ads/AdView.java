/*
 * Stand-in for Google Mobile Ads: a banner view. Once loaded it shows a blank grey panel; a tap on
 * it reports a click. loadAd reports to the ad listener on the main thread (see AdRequest). A blank
 * banner pays nothing, so the paid-event listener is kept and never called, and it does not refresh,
 * so pause and resume have nothing to stop.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
        setOnClickListener(view -> {
            if (adListener != null && loaded) {
                adListener.onAdClicked();
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        AdRequest.post(() -> {
            if (adListener == null) {
                return;
            }
            LoadAdError error = AdRequest.loadError(adUnitId);
            if (error != null) {
                adListener.onAdFailedToLoad(error);
                return;
            }
            loaded = true;
            setBackgroundColor(0xFFD0D0D0);
            adListener.onAdLoaded();
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
        onPaidEventListener = null;
        loaded = false;
    }
}
