/* Stand-in for Google Mobile Ads: why the ad inspector failed. */
package com.google.android.gms.ads;

public class AdInspectorError {
}
