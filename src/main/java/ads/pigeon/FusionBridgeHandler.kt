/*
 * The Flutter handler that initializes the ads SDK (the campaign-fetch, OkHttp and store kinds of
 * this merged class are in FusionBridgeSdkHandler). onMessage validates and parses the profile
 * JSON, then either reuses an SDK that is already initialized or starts initialization. It reports
 * the outcome once through a single callback.
 */
package ads.pigeon

import ad.strategy.AdEngineManager
import ad.strategy.GsonProvider
import guru.ads.fusion.FusionAdsSdk
import guru.ads.fusion.core.AdsProfile
import io.flutter.plugin.common.BasicMessageChannel
import logging.Logger2 as Logger

/**
 * target must be the FusionAdsPlugin.
 */
class FusionBridgeHandler(
    val target: Any
) : BasicMessageChannel.MessageHandler<Any?> {

    /**
     * Expects a one-element list holding the AdsProfile JSON; every failure, including the
     * FlutterErrors thrown below, ends up in the outer catch and is reported once as a failure
     * through callback.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val args = message as List<*>
        val adsProfileJsonString = args[0] as String
        val callback = io.flutter.plugins.firebase.analytics.c(reply, 1)
        val plugin = target as FusionAdsPlugin

        try {
            val context = plugin.applicationContext
            // A null context is reported as NO_CONTEXT and nothing after this point runs.
            if (context == null) {
                FusionAdsPlugin.logError("applicationContext is null, plugin not registered yet!")
                throw FlutterError(
                    "NO_CONTEXT",
                    "applicationContext is null, plugin not registered yet!",
                    null
                )
            }

            // isBlank rejects empty and whitespace-only input, for example "  ", before any
            // parsing is tried.
            if (adsProfileJsonString.isBlank()) {
                FusionAdsPlugin.logError("AdsProfile is null or empty!")
                throw FlutterError("INVALID_ADS_PROFILE", "AdsProfile is null or empty!", null)
            }

            lateinit var adsProfile: AdsProfile
            try {
                // Malformed JSON is reported as INVALID_ADS_PROFILE and carries the parser's
                // message.
                adsProfile = GsonProvider.gson.fromJson(adsProfileJsonString, AdsProfile::class.java)
            } catch (e: Exception) {
                FusionAdsPlugin.logError("Failed to parse AdsProfile: ${e.message}")
                throw FlutterError(
                    "INVALID_ADS_PROFILE",
                    "Failed to parse AdsProfile: ${e.message}",
                    null
                )
            }

            Logger.log(
                "FFAds",
                "Initializing FusionAdsSdk with AdsProfile: $adsProfile"
            )

            try {
                val sdkInstance = FusionAdsSdk.getInstance(context)

                // A repeat initialize request keeps the running SDK. The new profile is ignored,
                // the plugin's SDK and engine manager are rebound to the existing instance, and
                // success is reported at once.
                if (sdkInstance.initialized.get()) {
                    FusionAdsPlugin.logError(
                        "request initialize while sdk already initialized! " +
                            "latter initialization and AdsProfile would be ignored!"
                    )
                    plugin.fusionAdsSdk = sdkInstance
                    plugin.engineManager = AdEngineManager(sdkInstance.engine)
                    callback(Result.success(Unit))
                } else {
                    // No reply is sent here on this branch; the callback goes to SdkInitCallback
                    // along with the plugin and the SDK instance.
                    sdkInstance.initialize(
                        adsProfile,
                        plugin.platformApi,
                        SdkInitCallback(plugin, sdkInstance, callback)
                    )
                }
            } catch (ex: Exception) {
                // Exceptions thrown directly by getInstance or initialize are wrapped again as
                // INITIALIZATION_FAILED.
                FusionAdsPlugin.logError("Failed to initialize FusionAdsSdk: ${ex.message}")
                throw FlutterError(
                    "INITIALIZATION_FAILED",
                    "Failed to initialize FusionAdsSdk: ${ex.message}",
                    null
                )
            }
        } catch (error: Throwable) {
            callback(Result.failure(error))
        }
    }
}
