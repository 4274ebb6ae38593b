/*
 * Serves two Flutter calls by mode. Mode 0 opens the mediation debugger for the given mediation id
 * and replies null. Any other mode destroys the rewarded engine for the given id and replies true.
 * Errors from the lookup, the debugger or destroy come back as the list from
 * PigeonErrors.toErrorList.
 */
package ads.pigeon

import io.flutter.plugin.common.BasicMessageChannel

class RewardedDestroyHandler(
    val plugin: FusionAdsPlugin,
    val mode: Int
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (mode) {
            0 -> {
                run {
                    val args = message as List<*>
                    val mediationId = args[0] as String
                    var wrapped: List<Any?>
                    try {
                        plugin.openMediationDebugger(mediationId)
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
                        val engine = plugin.getRewardedEngine(adId, "destroyRewardedAd")
                        engine.destroy()
                        // true is sent only after destroy has returned without throwing.
                        wrapped = listOf(true)
                    } catch (exception: Throwable) {
                        wrapped = PigeonErrors.toErrorList(exception)
                    }
                    reply.reply(wrapped)
                }
            }
        }
    }
}
