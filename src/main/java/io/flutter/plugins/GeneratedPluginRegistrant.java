package io.flutter.plugins;

import ads.pigeon.FusionAdsPlugin;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's Flutter plugins on an engine.
 */
@Keep
public final class GeneratedPluginRegistrant {
  public static void registerWith(@NonNull FlutterEngine flutterEngine) {
    flutterEngine.getPlugins().add(new FusionAdsPlugin());
  }
}
