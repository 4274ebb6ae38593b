/*
 * Routes two channel messages by kind: kind 0 destroys the banner engine with the given id and
 * replies true, and any other kind forwards a relay test event. Failures reply with
 * PigeonErrors.toErrorList.
 */
package ads.pigeon

import io.flutter.plugin.common.BasicMessageChannel

class AdEventMessageHandler(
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
          plugin.destroyBannerAd(engineId)
          wrapped = listOf(true)
        } catch(exception: Throwable) {
          wrapped = PigeonErrors.toErrorList(exception)
        }
        reply.reply(wrapped)
      }
      else -> {
        // Arguments arrive as engine id, event type, id, but sendRelayTestEvent takes id before
        // event type.
        val args = message as List<*>
        val engineId = args[0] as Long
        val eventType = args[1] as String
        val id = args[2] as Long
        var wrapped: List<Any?>
        try {
          plugin.sendRelayTestEvent(engineId, id, eventType)
          wrapped = listOf(null)
        } catch(exception: Throwable) {
          wrapped = PigeonErrors.toErrorList(exception)
        }
        reply.reply(wrapped)
      }
    }
  }
}
