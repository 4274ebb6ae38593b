/*
 * Handles two channel messages by kind: kind 0 initializes the MRec engine with the given id and
 * replies with a null result, and any other kind shows the rewarded engine and replies with the
 * plugin's result.
 */
package ads.pigeon

import io.flutter.plugin.common.BasicMessageChannel

class AdRewardMessageHandler(
  private val plugin: FusionAdsPlugin,
  private val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    when (kind) {
      0 -> {
        val args = message as List<*>
        val engineId = args[0] as Long
        var wrapped: List<Any?>
        try {
          plugin.initializeMRecAd(engineId)
          wrapped = listOf(null)
        } catch(exception: Throwable) {
          wrapped = PigeonErrors.toErrorList(exception)
        }
        reply.reply(wrapped)
      }
      else -> {
        val args = message as List<*>
        val engineId = args[0] as Long
        // Context is optional: null passes through, and anything else is cast to String.
        val context = args[1].let { if (it == null) null else it as String }
        var wrapped: List<Any?>
        try {
          wrapped = listOf(plugin.showRewardedAd(engineId, context))
        } catch(exception: Throwable) {
          wrapped = PigeonErrors.toErrorList(exception)
        }
        reply.reply(wrapped)
      }
    }
  }
}
