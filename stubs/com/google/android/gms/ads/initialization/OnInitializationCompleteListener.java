/* Stand-in for Google Mobile Ads: hears the end of the SDK's start. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
