/*
 * Stand-in for the in-house ad SDK (not served; an ad service): what its interstitial and rewarded
 * ads share. An ad is made for one placement and keeps the extras its caller writes. There is no
 * network, so prepare has nothing to fetch and a load fills with a blank ad; a show uses the ad up:
 * it is displayed, watched (a rewarded ad grants its reward) and hidden at once. Each is reported
 * to the listener given, on the main thread.
 */
package aj;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class FullscreenAd<L> {
    private final Bundle extras = new Bundle();
    private boolean loaded;

    public Bundle extras() {
        return extras;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void prepare() {
    }

    public void load(L listener) {
        post(() -> {
            loaded = true;
            if (listener != null) {
                loaded(listener);
            }
        });
    }

    public void show(L listener) {
        loaded = false;
        post(() -> {
            if (listener != null) {
                displayed(listener);
                watched(listener);
                hidden(listener);
            }
        });
    }

    public void destroy() {
        loaded = false;
    }

    abstract void loaded(L listener);

    abstract void displayed(L listener);

    /** Runs between the display and the close; the rewarded ad grants its reward here. */
    void watched(L listener) {
    }

    abstract void hidden(L listener);

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
