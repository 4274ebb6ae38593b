/*
 * Stand-in for the ironSource SDK (not served; an ad SDK, not rebuilt). init reports back on the main
 * thread, as the SDK does; launchTestSuite asks the system to open the test-suite screen.
 */
package com.ironsource.mediationsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.ironsource.mediationsdk.sdk.InitializationListener;

public class IronSource {
    public static final String TEST_SUITE_ACTIVITY = "com.ironsource.mediationsdk.testSuite.TestSuiteActivity";

    public static void init(Context context, String appKey, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    public static void launchTestSuite(Context context) {
        context.startActivity(new Intent().setClassName(context, TEST_SUITE_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
