/*
 * Handles interstitial channel messages by kind: kind 0 creates an interstitial ad for an ad unit
 * id and replies with the plugin's result, and any other kind loads the engine with the given id.
 * Exceptions inside the try become PigeonErrors.toErrorList replies.
 */
package ads.pigeon

import io.flutter.plugin.common.BasicMessageChannel

class InterstitialAdMessageHandler(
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
          wrapped = listOf(plugin.createInterstitialAd(adUnitId))
        } catch(exception: Throwable) {
          wrapped = PigeonErrors.toErrorList(exception)
        }
        reply.reply(wrapped)
      }
      else -> {
        val args = message as List<*>
        val engineId = args[0] as Long
        var wrapped: List<Any?>
        try {
          val handler = plugin.getInterstitialEngine(engineId, "loadInterstitialAd")
          // load runs only when the engine's state equals its readyState; otherwise false is
          // replied and nothing is loaded.
          if (handler.state() == handler.readyState()) {
            handler.load()
            wrapped = listOf<Any?>(true)
          } else {
            wrapped = listOf<Any?>(false)
          }
        } catch(exception: Throwable) {
          wrapped = PigeonErrors.toErrorList(exception)
        }
        reply.reply(wrapped)
      }
    }
  }
}
