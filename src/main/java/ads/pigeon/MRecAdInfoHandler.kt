/*
 * Answers two Flutter message-channel calls, and the mode fixed at construction picks which one.
 * Mode 0 replies with the info value of the current state of an MREC engine. Any other mode
 * initializes a rewarded ad. Each branch reads the ad id from the first list element and calls the
 * plugin. It replies with a one-element list holding the result, or with the list from
 * PigeonErrors.toErrorList if anything throws.
 */
package ads.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import mrec.MrecEngine as MRecAdEngine

class MRecAdInfoHandler(
    val plugin: FusionAdsPlugin,
    val mode: Int
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (mode) {
            0 -> {
                run {
                    val args = message as List<*>
                    // These casts run before the try, so a malformed message throws to the channel
                    // instead of producing an error reply.
                    val adId = args[0] as Long
                    var wrapped: List<Any?>
                    try {
                        val engine = plugin.getMRecEngine(adId, "getStateFromMRecAd")
                        // Fall back to the plain state name when the state carries no info.
                        val adInfo = (engine.state as? MRecAdEngine.MRecState)?.info
                            ?: MRecAdEngine.MRecState.StateInfo(engine.state.name)
                        wrapped = listOf(adInfo.value)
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
                        plugin.initializeRewardedAd(adId)
                        // A null inside the list is the success reply for a call that returns
                        // nothing.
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
