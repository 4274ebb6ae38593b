/* Stand-in for AppLovin MAX: a loaded ad as the SDK describes it. */
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getCreativeId();

    String getNetworkName();

    double getRevenue();

    MaxAdWaterfallInfo getWaterfall();

    String getPlacement();

    String getAdReviewCreativeId();

    String getNetworkPlacement();
}
