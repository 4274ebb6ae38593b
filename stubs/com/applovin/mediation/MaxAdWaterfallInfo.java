/* Stand-in for AppLovin MAX: the waterfall an ad or error came from. */
package com.applovin.mediation;

public interface MaxAdWaterfallInfo {
    String getName();
}
