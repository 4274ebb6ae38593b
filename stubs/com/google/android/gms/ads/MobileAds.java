/*
 * Stand-in for Google Mobile Ads (not served; an ad SDK, not rebuilt). initialize reports back on
 * the main thread, as the SDK does; openAdInspector asks the system to open the ad inspector screen.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static final String AD_INSPECTOR_ACTIVITY = "com.google.android.gms.ads.AdInspectorActivity";

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() { }));
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        context.startActivity(new Intent().setClassName(context, AD_INSPECTOR_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
