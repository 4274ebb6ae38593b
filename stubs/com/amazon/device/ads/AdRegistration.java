/* Stand-in for Amazon Publisher Services (not served; an ad SDK, not rebuilt): the app's registration and settings, kept as given. */
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
    private static String appId;
    private static String[] mraidVersions;
    private static MRAIDPolicy mraidPolicy;
    private static boolean geoLocation;
    private static boolean logging;

    public static AdRegistration getInstance(String appKey, Context context) {
        appId = appKey;
        return new AdRegistration();
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
        mraidVersions = versions;
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
        mraidPolicy = policy;
    }

    public static void useGeoLocation(boolean enabled) {
        geoLocation = enabled;
    }

    public static void enableLogging(boolean enabled) {
        logging = enabled;
    }
}
