/* Stand-in for the ironSource SDK: hears the end of the SDK's start. */
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
