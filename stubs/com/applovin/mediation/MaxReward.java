/* Stand-in for AppLovin MAX: a granted reward. */
package com.applovin.mediation;

public interface MaxReward {
    int getAmount();
}
