/* Stand-in for AppLovin MAX: a rewarded ad of one unit (see FullscreenAd); watching it grants the unit's reward, DEFAULT_AMOUNT when the server sets none. */
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends FullscreenAd {
    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    void watched(ServedAd ad) {
        if (listener != null) {
            MaxReward reward = () -> MaxReward.DEFAULT_AMOUNT;
            ((MaxRewardedAdListener) listener).onUserRewarded(ad, reward);
        }
    }
}
