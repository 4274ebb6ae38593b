/*
 * Initializes ads for Flutter by mode: mode 0 initializes the interstitial ad with the given id,
 * and any other mode initializes the banner ad with that id. Both read the id as a Long from the
 * first list element. They reply with a list holding null on success, or with the
 * PigeonErrors.toErrorList output if initialization throws.
 */
package ads.pigeon

import io.flutter.plugin.common.BasicMessageChannel

class AdDisposeHandler(
    val plugin: FusionAdsPlugin,
    val mode: Int
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (mode) {
            0 -> {
                run {
                    val args = message as List<*>
                    // A first element that is not a Long throws before the try, so no error list
                    // is built for it.
                    val adId = args[0] as Long
                    var wrapped: List<Any?>
                    try {
                        plugin.initializeInterstitialAd(adId)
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
                    val adId = args[0] as Long
                    var wrapped: List<Any?>
                    try {
                        plugin.initializeBannerAd(adId)
                        wrapped = listOf(null)
                    } catch (exception: Throwable) {
                        wrapped = PigeonErrors.toErrorList(exception)
                    }
                    reply.reply(wrapped)
                }
            }
        }
    }
}
