/*
 * Handles two channel messages by kind: kind 0 creates an MRec ad for an ad unit id, and any other
 * kind shows the interstitial engine with the given id. The plugin's return value is replied as a
 * one-element list.
 */
package ads.pigeon

import io.flutter.plugin.common.BasicMessageChannel

class AdStateMessageHandler(
  private val plugin: FusionAdsPlugin,
  private val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    when (kind) {
      0 -> {
        val args = message as List<*>
        val adUnitId = args[0] as String
        var wrapped: List<Any?>
        try {
          wrapped = listOf(plugin.createMRecAd(adUnitId))
        } catch(exception: Throwable) {
          wrapped = PigeonErrors.toErrorList(exception)
        }
        reply.reply(wrapped)
      }
      else -> {
        val args = message as List<*>
        val engineId = args[0] as Long
        // A null context stays null; a non-null value must be a String, or the cast throws.
        val context = args[1].let { if (it == null) null else it as String }
        var wrapped: List<Any?>
        try {
          wrapped = listOf(plugin.showInterstitialAd(engineId, context))
        } catch(exception: Throwable) {
          wrapped = PigeonErrors.toErrorList(exception)
        }
        reply.reply(wrapped)
      }
    }
  }
}
