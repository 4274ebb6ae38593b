/* Stand-in for Google Mobile Ads: a reward; an ad unit with no reward set grants DEFAULT_REWARD (0). */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override public int getAmount() { return 0; }
        @Override public String getType() { return ""; }
    };

    int getAmount();

    String getType();
}
