/* Stand-in for Google Mobile Ads: told what an ad paid. */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
