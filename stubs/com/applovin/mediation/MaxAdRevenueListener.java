/* Stand-in for AppLovin MAX: hears an ad's paid revenue. */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
