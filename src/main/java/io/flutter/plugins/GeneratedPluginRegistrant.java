/*
 * Adds three Flutter plugins to an engine's plugin registry. Each one is added in its own try
 * block, so an exception while constructing or adding one plugin is logged under TAG and the later
 * plugins are still registered.
 */
package io.flutter.plugins;

import android.util.Log;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's Flutter plugins on an engine.
 */
@Keep
public final class GeneratedPluginRegistrant {
  private static final String TAG = "GeneratedPluginRegistrant";

  public static void registerWith(@NonNull FlutterEngine flutterEngine) {
    try {
      flutterEngine.getPlugins().add(new guru.analytics.flutter.GuruAnalyticsPlugin());
    } catch (Exception e) {
      // The message names both the plugin package and its class.
      Log.e(TAG, "Error registering plugin guru_analytics_flutter, guru.analytics.flutter.GuruAnalyticsPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new ads.pigeon.FusionAdsPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin fusion_ads_flutter, ads.pigeon.FusionAdsPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new platform.data.PlatformDataPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin guru_platform_data, platform.data.PlatformDataPlugin", e);
    }
  }
}
