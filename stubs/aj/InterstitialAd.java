/* Stand-in for the in-house ad SDK: an interstitial of one placement (see FullscreenAd); the third argument (options) is not read. */
package aj;

import android.app.Activity;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;

public class InterstitialAd extends FullscreenAd<MaxInterstitialAdapterListener> {
    public InterstitialAd(Activity activity, String placementId, Object options) {
    }

    @Override
    void loaded(MaxInterstitialAdapterListener listener) {
        listener.onInterstitialAdLoaded();
    }

    @Override
    void displayed(MaxInterstitialAdapterListener listener) {
        listener.onInterstitialAdDisplayed();
    }

    @Override
    void hidden(MaxInterstitialAdapterListener listener) {
        listener.onInterstitialAdHidden();
    }
}
