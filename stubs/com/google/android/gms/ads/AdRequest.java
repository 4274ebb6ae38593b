/*
 * Stand-in for Google Mobile Ads: an ad request, and the serving of it (no network here). An ad unit
 * id of the test form ca-app-pub-<16 digits>/<10 digits> fills with a blank ad (no creative, zero
 * revenue); a load of any other fails with ERROR_CODE_INVALID_REQUEST (1). Callbacks come on the main
 * thread.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Stand-in only: the error a load of this unit ends with, or null when the unit fills. */
    public static LoadAdError loadError(String adUnitId) {
        return adUnitId != null && adUnitId.matches("ca-app-pub-[0-9]{16}/[0-9]{10}") ? null
                : new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id: " + adUnitId, ERROR_DOMAIN);
    }

    /** Stand-in only: runs an ad callback on the main thread. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
