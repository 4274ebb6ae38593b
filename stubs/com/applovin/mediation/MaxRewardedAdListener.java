/* Stand-in for AppLovin MAX: callbacks of a rewarded ad. */
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
