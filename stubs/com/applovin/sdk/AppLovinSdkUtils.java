/* Stand-in for AppLovin MAX: device helpers; a tablet is a device whose smallest width is 600dp or more. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
