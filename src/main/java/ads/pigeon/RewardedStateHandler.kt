/*
 * Handles two Flutter calls chosen by mode. Mode 0 passes an optional token string to
 * plugin.setUid2Token. Any other mode replies with the info value of the current state of the
 * rewarded engine for the given id. Each reply is a one-element list, holding null for the token
 * call, or the PigeonErrors.toErrorList output if the call throws.
 */
package ads.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import rewarded.RewardedEngine as RewardedAdEngine

class RewardedStateHandler(
    val plugin: FusionAdsPlugin,
    val mode: Int
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (mode) {
            0 -> {
                run {
                    val args = message as List<*>
                    // A null token is accepted here and passed on unchanged.
                    val uid2Token = args[0] as String?
                    var wrapped: List<Any?>
                    try {
                        // Any exception from setUid2Token becomes an error reply instead of
                        // escaping the handler.
                        plugin.setUid2Token(uid2Token)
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
                        val engine = plugin.getRewardedEngine(adId, "getStateFromRewardedAd")
                        // Fall back to the plain state name when the state carries no info.
                        val adInfo = (engine.state as? RewardedAdEngine.RewardedState)?.info
                            ?: RewardedAdEngine.RewardedState.StateInfo(engine.state.name)
                        wrapped = listOf(adInfo.value)
                    } catch (exception: Throwable) {
                        wrapped = PigeonErrors.toErrorList(exception)
                    }
                    reply.reply(wrapped)
                }
            }
        }
    }
}
