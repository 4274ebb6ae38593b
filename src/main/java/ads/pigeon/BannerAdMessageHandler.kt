/*
 * Serves banner channel messages, picking the operation by the kind fixed at construction: kind 0
 * replies with the banner engine's state name, kind 1 releases all engines and the SDK controller,
 * and any other kind hides a ready banner. Each branch replies exactly once, with a one-element
 * list on success or with PigeonErrors.toErrorList built from the thrown exception.
 */
package ads.pigeon

import banner.AdPlatformState
import io.flutter.plugin.common.BasicMessageChannel

class BannerAdMessageHandler(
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
          val handler = plugin.getBannerEngine(engineId, "getStateFromBannerAd")
          val state = handler.state()
          // Outside the ready state, report the name of the current state instead
          wrapped = listOf(
            ((state as? AdPlatformState.AdPlatformStateReady)?.info ?: AdPlatformState.AdPlatformStateReady.Info(
              name = handler.state().stateName(),
            )).name,
          )
        } catch(exception: Throwable) {
          wrapped = PigeonErrors.toErrorList(exception)
        }
        reply.reply(wrapped)
      }
      1 -> {
        var wrapped: List<Any?>
        try {
          // A null engineManager, or a missing SDK or controller, skips that release, and the
          // reply is still a null result.
          plugin.engineManager?.releaseAll(true);
          plugin.fusionAdsSdk?.controller?.releaseAll(false);
          wrapped = listOf(null)
        }
        catch ( exception:
        Throwable) {
          wrapped = PigeonErrors.toErrorList(exception)
        }
        reply.reply(wrapped)
      }
      else -> {
        val args = message as List<*>
        val engineId = args[0] as Long
        var wrapped: List<Any?>
        try {
          val handler = plugin.getBannerEngine(engineId, "hideBannerAd")
          // Hiding happens only in the ready state; otherwise false is replied and the banner is
          // left as it is.
          if (handler.state() == handler.readyState()) {
            handler.hide()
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
