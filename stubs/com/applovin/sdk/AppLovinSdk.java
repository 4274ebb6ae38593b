/*
 * Stand-in for the AppLovin MAX SDK (not served; an ad service, not rebuilt). One instance per
 * process; showMediationDebugger asks the system to open the SDK's debugger screen.
 */
package com.applovin.sdk;

import android.content.Context;
import android.content.Intent;

public class AppLovinSdk {
    public static final String DEBUGGER_ACTIVITY = "com.applovin.mediation.MaxDebuggerActivity";
    private static AppLovinSdk instance;
    private final Context context;

    private AppLovinSdk(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context);
        }
        return instance;
    }

    public void showMediationDebugger() {
        context.startActivity(new Intent().setClassName(context, DEBUGGER_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
