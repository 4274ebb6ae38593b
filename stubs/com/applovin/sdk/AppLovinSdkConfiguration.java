/* Stand-in for AppLovin MAX: what the SDK hands its start listener (nothing in it is read). */
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
