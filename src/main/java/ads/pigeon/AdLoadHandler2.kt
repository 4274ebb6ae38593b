/*
 * Starts ad loads for Flutter calls. Mode 0 loads the MREC engine for the given id and replies
 * true. Any other mode loads the rewarded engine only while it is still in its initial state, and
 * replies whether a load began. PigeonErrors.toErrorList turns failures from the engine lookup or
 * the load into an error reply.
 */
package ads.pigeon

import io.flutter.plugin.common.BasicMessageChannel

class AdLoadHandler2(
    val plugin: FusionAdsPlugin,
    val mode: Int
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (mode) {
            0 -> {
                run {
                    val args = message as List<*>
                    val adId = args[0] as Long
                    var wrapped: List<Any?>
                    try {
                        val engine = plugin.getMRecEngine(adId, "loadMRecAd")
                        engine.load()
                        wrapped = listOf(true)
                    } catch (exception: Throwable) {
                        wrapped = PigeonErrors.toErrorList(exception)
                    }
                    reply.reply(wrapped)
                }
            }
            else -> {
                run {
                    val args = message as List<*>
                    // Stays false when the engine has already left its initial state, so a second
                    // call after the first load has moved the state replies false and does not
                    // call load again.
                    var result = false
                    val adId = args[0] as Long
                    var wrapped: List<Any?>
                    try {
                        val engine = plugin.getRewardedEngine(adId, "loadRewardedAd")
                        // Only load when the engine is still in its initial state.
                        if (engine.state == engine.initialState) {
                            engine.load()
                            result = true
                        }
                        wrapped = listOf(result)
                    } catch (exception: Throwable) {
                        wrapped = PigeonErrors.toErrorList(exception)
                    }
                    reply.reply(wrapped)
                }
            }
        }
    }
}
