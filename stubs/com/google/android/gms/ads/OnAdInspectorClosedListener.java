/* Stand-in for Google Mobile Ads: hears the ad inspector close (null error when it closed normally). */
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
