/*
 * Stand-in for the in-house ad SDK: a rewarded ad of one placement (see FullscreenAd); watching it
 * grants MAX's default reward amount. The third argument (options) is not read.
 */
package aj;

import android.app.Activity;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

public class RewardedAd extends FullscreenAd<MaxRewardedAdapterListener> {
    public RewardedAd(Activity activity, String placementId, Object options) {
    }

    @Override
    void loaded(MaxRewardedAdapterListener listener) {
        listener.onRewardedAdLoaded();
    }

    @Override
    void displayed(MaxRewardedAdapterListener listener) {
        listener.onRewardedAdDisplayed();
    }

    @Override
    void watched(MaxRewardedAdapterListener listener) {
        MaxReward reward = () -> MaxReward.DEFAULT_AMOUNT;
        listener.onUserRewarded(reward);
    }

    @Override
    void hidden(MaxRewardedAdapterListener listener) {
        listener.onRewardedAdHidden();
    }
}
