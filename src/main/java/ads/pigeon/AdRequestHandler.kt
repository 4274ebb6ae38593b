/*
 * Serves the four API methods no other handler takes, by mode: 0 shows a banner with an optional
 * AdSlotRequest, 1 shows an MRec at an optional MRecShowRequest (the plugin's two-argument
 * loadMRecAd), 2 creates a rewarded engine from its config JSON, and 3 runs forEachEngine. Each
 * replies a one-element list, or the PigeonErrors.toErrorList of what was thrown.
 */
package ads.pigeon

import io.flutter.plugin.common.BasicMessageChannel

class AdRequestHandler(
    val plugin: FusionAdsPlugin,
    val mode: Int
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val args = message as List<*>
        var wrapped: List<Any?>
        when (mode) {
            0 -> {
                val engineId = args[0] as Long
                val request = args[1] as AdSlotRequest?
                wrapped = try {
                    listOf(plugin.showBannerAd(engineId, request))
                } catch (exception: Throwable) {
                    PigeonErrors.toErrorList(exception)
                }
            }
            1 -> {
                val engineId = args[0] as Long
                val request = args[1] as MRecShowRequest?
                wrapped = try {
                    listOf(plugin.loadMRecAd(engineId, request))
                } catch (exception: Throwable) {
                    PigeonErrors.toErrorList(exception)
                }
            }
            2 -> {
                val engineConfigJson = args[0] as String
                wrapped = try {
                    listOf(plugin.createRewardedAd(engineConfigJson))
                } catch (exception: Throwable) {
                    PigeonErrors.toErrorList(exception)
                }
            }
            else -> {
                val engineId = args[0] as Long
                wrapped = try {
                    plugin.forEachEngine(engineId)
                    listOf(null)
                } catch (exception: Throwable) {
                    PigeonErrors.toErrorList(exception)
                }
            }
        }
        reply.reply(wrapped)
    }
}
