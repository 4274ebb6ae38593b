/* Stand-in for AppLovin MAX: a granted reward; an ad unit with no reward set on the server grants DEFAULT_AMOUNT. */
package com.applovin.mediation;

public interface MaxReward {
    int DEFAULT_AMOUNT = 0;

    int getAmount();
}
