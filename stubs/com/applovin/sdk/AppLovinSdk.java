/*
 * Stand-in for the AppLovin MAX SDK (not served; an ad service, not rebuilt). One instance per
 * process; showMediationDebugger asks the system to open the SDK's debugger screen; initialize
 * reports back on the main thread, as the SDK does once it has started.
 */
package com.applovin.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public static final String DEBUGGER_ACTIVITY = "com.applovin.mediation.MaxDebuggerActivity";
    private static AppLovinSdk instance;
    private final Context context;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    /** The configuration the SDK was started with; null until initialize. */
    public AppLovinSdkInitializationConfiguration configuration;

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

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        this.configuration = configuration;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration() { }));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
