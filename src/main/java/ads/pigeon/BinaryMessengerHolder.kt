/*
 * Holds one Flutter BinaryMessenger plus a fixed, always-empty message channel suffix. It is the
 * pigeon Flutter API (FusionAdsFlutterApi), sending the calls the native side makes to Dart:
 * trackEvent delivers an analytics event the ad code tracked on
 * "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsFlutterApi.trackEvent", in the pigeon codec, and
 * reports Dart's reply to the callback.
 */
package ads.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

class BinaryMessengerHolder(val binaryMessenger: BinaryMessenger) {
    companion object {
        val lazyInstance = lazy { FusionAdsPigeonCodec() }
    }

    val messageChannelSuffix: String = ""

    fun trackEvent(name: String, params: Map<String, Any>?, callback: (Result<Unit>) -> Unit) {
        val suffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        val channelName = "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsFlutterApi.trackEvent$suffix"
        BasicMessageChannel<Any?>(binaryMessenger, channelName, lazyInstance.value).send(listOf(name, params)) {
            callback(
                when {
                    it !is List<*> -> Result.failure(
                        FlutterError("channel-error", "Unable to establish connection on channel: '$channelName'.")
                    )
                    it.size > 1 -> Result.failure(FlutterError(it[0] as String, it[1] as String?, it[2]))
                    else -> Result.success(Unit)
                }
            )
        }
    }
}

typealias FusionAdsFlutterApi = BinaryMessengerHolder
