/*
 * Answers two Flutter calls by mode. Mode 0 reports whether the device is a tablet. Any other mode
 * creates a banner ad for a mediation id and replies with what createBannerAd returns. Both reply
 * with a one-element list, or with an error list if the call throws.
 */
package ads.pigeon

import com.applovin.sdk.AppLovinSdkUtils
import io.flutter.plugin.common.BasicMessageChannel

class TabletHandler(
    val plugin: FusionAdsPlugin,
    val mode: Int
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (mode) {
            0 -> {
                run {
                    var wrapped: List<Any?>
                    try {
                        // requireActivity runs first, so if it fails the reply is an error before
                        // the SDK is consulted.
                        plugin.requireActivity()
                        val sdk = plugin.fusionAdsSdk
                        // Without an SDK instance the reply is false, not an error.
                        val isTablet = if (sdk != null) {
                            AppLovinSdkUtils.isTablet(sdk.context)
                        } else {
                            false
                        }
                        wrapped = listOf(isTablet)
                    } catch (exception: Throwable) {
                        wrapped = PigeonErrors.toErrorList(exception)
                    }
                    reply.reply(wrapped)
                }
            }
            else -> {
                run {
                    val args = message as List<*>
                    val mediationId = args[0] as String
                    var wrapped: List<Any?>
                    try {
                        val engine = plugin.createBannerAd(mediationId)
                        wrapped = listOf(engine)
                    } catch (exception: Throwable) {
                        wrapped = PigeonErrors.toErrorList(exception)
                    }
                    reply.reply(wrapped)
                }
            }
        }
    }
}
