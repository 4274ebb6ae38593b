/*
 * Stand-in for Google Mobile Ads: a full-screen ad's callbacks, each doing nothing unless overridden.
 * A second show of one ad fails with ERROR_CODE_AD_REUSED (1).
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public static final int ERROR_CODE_AD_REUSED = 1;

    public void onAdShowedFullScreenContent() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
