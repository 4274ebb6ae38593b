/*
 * Handles two Flutter calls by mode. Mode 0 records user consent as granted in the ad SDK's
 * privacy settings. Any other mode loads the banner ad for the given id and replies with the size
 * that loadBannerAd returns. Replies are one-element lists, or the error list from
 * PigeonErrors.toErrorList if a call throws.
 */
package ads.pigeon

import com.applovin.sdk.AppLovinPrivacySettings
import io.flutter.plugin.common.BasicMessageChannel
import logging.Logger2 as Logger

class ConsentHandler(
    val plugin: FusionAdsPlugin,
    val mode: Int
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (mode) {
            0 -> {
                run {
                    var wrapped: List<Any?>
                    try {
                        // When no SDK is set yet, consent is not recorded, yet the call still
                        // replies with success.
                        plugin.fusionAdsSdk?.let { sdk ->
                            Logger.log("Ads", "applovin native callAfterAcceptPrivacy")
                            AppLovinPrivacySettings.setHasUserConsent(true, sdk.context)
                        }
                        wrapped = listOf(null)
                    } catch (exception: Throwable) {
                        wrapped = PigeonErrors.toErrorList(exception)
                    }
                    reply.reply(wrapped)
                }
            }
            else -> {
                run {
                    val args = message as List<*>
                    val bannerId = args[0] as Long
                    var wrapped: List<Any?>
                    try {
                        val bannerSize = plugin.loadBannerAd(bannerId)
                        wrapped = listOf(bannerSize)
                    } catch (exception: Throwable) {
                        wrapped = PigeonErrors.toErrorList(exception)
                    }
                    reply.reply(wrapped)
                }
            }
        }
    }
}
