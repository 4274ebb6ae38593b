/*
 * The pigeon host API Dart calls: the plugin's overrides below, each on its own BasicMessageChannel
 * "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsApi.<method>" in the pigeon codec. setUp
 * registers every channel with the handler class and mode that serves it (a null api unregisters
 * them); the handlers reply [result], or PigeonErrors.toErrorList of what was thrown.
 */
package ads.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * setUp casts the api to FusionAdsPlugin, so any other implementation passed in throws
 * ClassCastException.
 */
interface FusionAdsApi {
    fun openMediationDebugger(adPlatformName: String)
    fun createBannerAd(engineConfigJson: String): Long
    fun loadBannerAd(engineId: Long): Boolean
    fun initializeBannerAd(engineId: Long)
    fun showBannerAd(engineId: Long, adSlotRequest: AdSlotRequest?): Boolean
    fun destroyBannerAd(engineId: Long)
    fun createMRecAd(engineConfigJson: String): Long
    /**
     * Dart's "showMRecAd" channel reaches this method through AdRequestHandler mode 1. The
     * "loadMRecAd" channel instead goes to AdLoadHandler2 mode 0.
     */
    fun loadMRecAd(engineId: Long, adSlotRequest: MRecShowRequest?): Boolean
    fun initializeMRecAd(engineId: Long)
    fun createInterstitialAd(engineConfigJsonString: String): Long
    fun showInterstitialAd(engineId: Long, placementNameFilter: String?): Boolean
    fun initializeInterstitialAd(engineId: Long)
    fun createRewardedAd(engineConfigJson: String): Long
    fun showRewardedAd(engineId: Long, placementNameFilter: String?): Boolean
    fun initializeRewardedAd(engineId: Long)
    /**
     * Reached from the "forEachEngine" channel through AdRequestHandler mode 3, which replies
     * [null] on success.
     */
    fun forEachEngine(ignoredId: Long)
    fun sendRelayTestEvent(engineId: Long, adInfoId: Long, adTypeName: String)
    fun setUid2Token(token: String?)

    companion object {
        // A full channel name is PREFIX + method + suffix. With suffix "main", showBannerAd
        // listens on "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsApi.showBannerAd.main".
        const val PREFIX = "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsApi."

        // Built once on first use and shared by every channel, so all methods encode with the same
        // pigeon codec.
        val codec: MessageCodec<Any?> by lazy { FusionAdsPigeonCodec() }

        /** Registers (or, for a null api, clears) the handler of every method's channel. */
        fun setUp(binaryMessenger: BinaryMessenger, api: FusionAdsApi?, messageChannelSuffix: String = "") {
            // An empty suffix adds nothing; "main" becomes ".main".
            val suffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
            // Keys in the map below are the channel names Dart calls. Handler class names do not
            // follow them; for example, "createBannerAd" is served by TabletHandler mode 1. To see
            // which plugin call a channel makes, follow the mode inside its handler.
            val plugin = api as FusionAdsPlugin?
            val handlers: Map<String, (FusionAdsPlugin) -> BasicMessageChannel.MessageHandler<Any?>> = mapOf(
                "initialize" to { FusionBridgeHandler(it) },
                "isTablet" to { TabletHandler(it, 0) },
                "createBannerAd" to { TabletHandler(it, 1) },
                "callAfterAcceptPrivacy" to { ConsentHandler(it, 0) },
                "loadBannerAd" to { ConsentHandler(it, 1) },
                "initializeInterstitialAd" to { AdDisposeHandler(it, 0) },
                "initializeBannerAd" to { AdDisposeHandler(it, 1) },
                "destroyBannerAd" to { AdEventMessageHandler(it, 0) },
                "sendRelayTestEvent" to { AdEventMessageHandler(it, 1) },
                "getStateFromBannerAd" to { BannerAdMessageHandler(it, 0) },
                "releaseAll" to { BannerAdMessageHandler(it, 1) },
                "hideBannerAd" to { BannerAdMessageHandler(it, 2) },
                "createMRecAd" to { AdStateMessageHandler(it, 0) },
                "showInterstitialAd" to { AdStateMessageHandler(it, 1) },
                "initializeMRecAd" to { AdRewardMessageHandler(it, 0) },
                "showRewardedAd" to { AdRewardMessageHandler(it, 1) },
                "loadMRecAd" to { AdLoadHandler2(it, 0) },
                "loadRewardedAd" to { AdLoadHandler2(it, 1) },
                "getStateFromMRecAd" to { MRecAdInfoHandler(it, 0) },
                "initializeRewardedAd" to { MRecAdInfoHandler(it, 1) },
                "createInterstitialAd" to { InterstitialAdMessageHandler(it, 0) },
                "loadInterstitialAd" to { InterstitialAdMessageHandler(it, 1) },
                "openMediationDebugger" to { RewardedDestroyHandler(it, 0) },
                "destroyRewardedAd" to { RewardedDestroyHandler(it, 1) },
                "setUid2Token" to { RewardedStateHandler(it, 0) },
                "getStateFromRewardedAd" to { RewardedStateHandler(it, 1) },
                "showBannerAd" to { AdRequestHandler(it, 0) },
                "showMRecAd" to { AdRequestHandler(it, 1) },
                "createRewardedAd" to { AdRequestHandler(it, 2) },
                "forEachEngine" to { AdRequestHandler(it, 3) },
            )
            // Each map entry gets its own channel. With a null plugin, setMessageHandler(null)
            // removes that channel's handler, and a later setUp call replaces whatever handler was
            // set before.
            for ((method, handler) in handlers) {
                BasicMessageChannel(binaryMessenger, PREFIX + method + suffix, codec)
                    .setMessageHandler(plugin?.let(handler))
            }
        }
    }
}
