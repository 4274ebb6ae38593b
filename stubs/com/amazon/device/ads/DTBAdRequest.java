/* Stand-in for Amazon Publisher Services: a bid request. No bidder is reachable here, so every request ends, on the main thread, with no bid. */
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

public class DTBAdRequest {
    private DTBAdSize[] sizes = new DTBAdSize[0];

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = sizes;
    }

    public void loadAd(DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new AdError("no bid for " + sizes.length + " size(s)")));
    }
}
