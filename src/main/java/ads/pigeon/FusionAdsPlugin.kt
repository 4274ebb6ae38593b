/*
 * Connects the pigeon FusionAdsApi calls from Dart to native ad engines. On engine attach it
 * registers itself as the host handler, creates the Flutter callback API and opens an event
 * channel fed by eventStreamHandler. Each ad format uses the same call order: create parses a JSON
 * AdEngineConfig and returns an engine id, initialize registers the engine's states once, and load
 * or show acts only when the engine's current state allows it. Engines are looked up by id through
 * engineManager, and every lookup also requires an attached activity. Activity detach destroys
 * banner and MRec engines, while engine detach releases all engines.
 */
package ads.pigeon

import android.app.Activity
import android.content.Context

import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.IronSource
import com.renlarix.sdk.RenlaRixTargetingData
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBExternalUserId
import com.tradplus.ads.base.network.TPSettingManager
import com.tradplus.ads.base.network.response.UserDataInfo

import ad.strategy.AdEngineManager
import ad.strategy.StrategyState as AdSession
import ad.strategy.GsonProvider

import guru.ads.fusion.FusionAdsSdk
import guru.ads.fusion.engine.AdEngineConfig
import guru.ads.fusion.engine.AdPlatform

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel

import java.lang.ref.WeakReference

import org.jetbrains.annotations.TestOnly
import org.json.JSONObject

import ads.AdPosition
import adcore.EngineAction
import com.google.crypto.tink.shaded.protobuf.g_2
import ads.banner2.BannerShowRequest
import interstitial.BidEngine
import interstitialrequest.InterstitialShowRequest
import logging.Logger2
import machine.AdHolder
import mrecrequest.MRecRequest
import rewarded.RewardedEngine
import rewardedrequest.RewardedShowRequest

/** FusionAdsPlugin */
class FusionAdsPlugin : FlutterPlugin, FusionAdsApi, ActivityAware {
    var applicationContext: Context? = null
    /**
     * Set by onAttachedToActivity and cleared by onDetachedFromActivity; requireActivity turns a
     * null here into a NO_ACTIVITY error.
     */
    private var activity: Activity? = null
    /**
     * While this is null, every create call throws SDK_NOT_INITIALIZED, and openMediationDebugger,
     * forEachEngine and setUid2Token do nothing.
     */
    var fusionAdsSdk: FusionAdsSdk? = null
    /**
     * Creates and finds engines by Int id; when it is null, create calls throw OBTAIN_FAILED and
     * every lookup fails the same way.
     */
    var engineManager: AdEngineManager? = null
    /**
     * Every created engine gets this instance as its streamHandler, so events from all formats
     * reach Dart on the single event channel opened in onAttachedToEngine.
     */
    private val eventStreamHandler = AdEventForwarder()
    /**
     * Holds the Flutter callback API, set on engine attach and set back to null on detach.
     */
    val platformApi = PlatformApiRegistry()

    /**
     * Returns the attached activity, or logs and throws NO_ACTIVITY; banner and MRec creation,
     * full-screen show calls and every engine lookup go through it.
     */
    fun requireActivity(): Activity {
        return activity ?: run {
            logError("Activity is null, please attach the activity first!")
            throw FusionAdsException(
                "NO_ACTIVITY",
                "Activity is null, please attach the activity first!"
            )
        }
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // Makes this instance handle Dart-to-native calls; onDetachedFromEngine undoes this by
        // passing null.
        FusionAdsApi.setUp(flutterPluginBinding.binaryMessenger, this)
        platformApi.flutterApi = FusionAdsFlutterApi(flutterPluginBinding.binaryMessenger)
        applicationContext = flutterPluginBinding.applicationContext
        // The channel name must match the Dart side exactly, and events are encoded with
        // PigeonErrors.codec through the PigeonStreamHandler wrapper.
        EventChannel(
            flutterPluginBinding.binaryMessenger,
            "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsPlatformEventChannel.fusionAdPlatformEvents",
            PigeonErrors.codec
        ).setStreamHandler(AdEventStreamHandler<g_2>(eventStreamHandler))
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        FusionAdsApi.setUp(binding.binaryMessenger, null)
        platformApi.flutterApi = null
        engineManager?.releaseAll(true)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // A binding without an activity leaves the previous value in place.
        binding.activity?.let {
            activity = it
        }
    }

    /**
     * Config changes leave all engines as they are; the activity field is cleared here and set
     * again from the new binding on reattach.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        // Banner and MRec engines are created with this activity, so they are destroyed and
        // removed here; interstitial and rewarded engines only receive an activity at show time
        // and are kept.
        activity = null
        val engines = engineManager
        if (engines != null) {
            val bannerEngines = engines.bannerEngines
            val mrecEngines = engines.mrecEngines
            for (index in 0 until bannerEngines.size()) {
                bannerEngines.keyAt(index)
                bannerEngines.valueAt(index)?.apply {
                    // The first removeAll drops this engine's own weak reference from the hub's
                    // observers, and the second prunes references already cleared, before destroy
                    // runs.
                    hub.observers.references.removeAll { it.get() == this }
                    hub.observers.references.removeAll { it.get() == null }
                    destroy()
                }
            }
            for (index in 0 until mrecEngines.size()) {
                mrecEngines.keyAt(index)
                mrecEngines.valueAt(index)?.apply {
                    destroy()
                }
            }
            // The maps are cleared only after both loops so indices stay valid while iterating;
            // afterwards the ids of destroyed engines fail lookup with OBTAIN_FAILED.
            bannerEngines.clear()
            mrecEngines.clear()
        }
    }

    override fun openMediationDebugger(adPlatformName: String) {
        fusionAdsSdk?.let {
            // An unknown name throws from fromName, which the handler replies as an error; a
            // known platform other than MAX, IronSource or AdMob opens nothing, and the empty
            // AdMob inspector callback discards its result.
            val adPlatform = AdPlatform.fromName(adPlatformName)

            if (adPlatform == AdPlatform.MAX) {
                AppLovinSdk.getInstance(it.context).showMediationDebugger()
            } else if (adPlatform == AdPlatform.IronSource) {
                IronSource.launchTestSuite(it.context)
            } else if (adPlatform == AdPlatform.AdMob) {
                MobileAds.openAdInspector(it.context) {
                }
            }

        }
    }

    override fun createBannerAd(
        engineConfigJson: String
    ): Long {
        // The activity is fetched before the SDK check, so a missing activity throws NO_ACTIVITY
        // even when the SDK is not ready.
        val activity = requireActivity()
        return if (fusionAdsSdk != null) {
            try {
                // The !! turns a null parse result, which Gson returns for empty input, into an
                // exception that is reported as INVALID_STRATEGY_PROFILE.
                val engineConfig = GsonProvider.gson.fromJson(
                    engineConfigJson,
                    AdEngineConfig::class.java
                )!!
                val adEngine = engineManager?.getBannerEngine(activity, engineConfig)
                // The engine gets the shared event handler before its id goes back to Dart, and
                // that id is the key for every later call on this engine.
                adEngine?.apply {
                    streamHandler = eventStreamHandler
                }?.id ?: throw FusionAdsException(
                    "OBTAIN_FAILED",
                    "Failed to create engine in createBannerAd!"
                )
            } catch (e: Throwable) {
                // An OBTAIN_FAILED thrown above passes through unchanged; every other throwable,
                // JSON syntax errors included, becomes INVALID_STRATEGY_PROFILE.
                if (e is FusionAdsException) {
                    throw e
                }
                logError("Failed to parse AdEngineConfig: ${e.message}")
                throw FusionAdsException(
                    "INVALID_STRATEGY_PROFILE",
                    "Failed to parse AdEngineConfig: ${e.message}"
                )
            }
        } else {
            throw FusionAdsException(
                "SDK_NOT_INITIALIZED",
                "fusionAdsSdk is not initialized, call initialize first!"
            )
        }
    }

    override fun loadBannerAd(
        engineId: Long
    ): Boolean {
        val engine = getBannerEngine(engineId, "loadBannerAd")
        // Loading starts only from idle and otherwise returns false; for example, a second load
        // while the engine is loading or loaded is ignored.
        return if (engine.currentState() == engine.idleState()) {
            // Cleared references are pruned, then the engine registers itself weakly with the hub
            // so that hub-wide actions in forEachEngine can reach it.
            engine.hub.observers.references.removeAll { it.get() == null }
            engine.hub.observers.references.add(WeakReference(engine))
            engine.load()
            true
        } else {
            false
        }
    }

    override fun initializeBannerAd(
        engineId: Long
    ) {
        val engine = getBannerEngine(engineId, "initializeBannerAd")
        // A repeat initialize only logs a warning, so states and transitions are registered once
        // per engine.
        when {
            engine.initialized -> {
                engine.warn("duplicated initialize request")
            }

            else -> {
                engine.run {
                    addState(idleState())
                    addState(loadingState())
                    addState(loadedState())
                    // Besides the three added states, transitions from refreshing and from showing
                    // back to loaded are declared, and the machine starts in idle before
                    // initialize runs.
                    stateMachine.addTransition(refreshingState(), loadedState())
                    stateMachine.addTransition(showingState(), loadedState())
                    stateMachine.initialState = idleState()
                    initialize()
                    initialized = true
                }
            }
        }
    }

    override fun showBannerAd(
        engineId: Long,
        adSlotRequest: AdSlotRequest?
    ): Boolean {
        val engine = getBannerEngine(engineId, "showBannerAd")
        // Maps the Dart slot to a native request: TOP to top, BOTTOM to bottom, CUSTOM_START to
        // start, CUSTOM_END to end; a null slot gives a null placement, a null position and a 0f
        // offset.
        val request = BannerShowRequest(
            adSlotRequest?.placementName, when (adSlotRequest?.position) {
                AdFormat.TOP -> AdPosition.top
                AdFormat.BOTTOM -> AdPosition.bottom
                AdFormat.CUSTOM_START -> AdPosition.start
                AdFormat.CUSTOM_END -> AdPosition.end
                null -> null
            }, adSlotRequest?.offset?.toFloat() ?: 0f
        )
        // Show is accepted while loaded or already showing, so calling show again during showing
        // still forwards the new request.
        return if (engine.currentState() == engine.loadedState() ||
            engine.currentState() == engine.showingState()
        ) {
            engine.show(request)
            true
        } else {
            false
        }
    }

    override fun destroyBannerAd(
        engineId: Long
    ) {
        val engine = getBannerEngine(engineId, "destroyBannerAd")
        // Unregisters from the hub in the same way activity detach does, then destroys the engine.
        engine.apply {
            hub.observers.references.removeAll { it.get() == this }
            hub.observers.references.removeAll { it.get() == null }
            destroy()
        }
    }

    override fun createMRecAd(
        engineConfigJson: String
    ): Long {
        val activity = requireActivity()
        return if (fusionAdsSdk != null) {
            try {
                val engineConfig = GsonProvider.gson.fromJson(
                    engineConfigJson,
                    AdEngineConfig::class.java
                )!!
                val adEngine = engineManager?.getMrecEngine(activity, engineConfig)
                adEngine?.apply {
                    streamHandler = eventStreamHandler
                }?.id ?: throw FusionAdsException(
                    "OBTAIN_FAILED",
                    "Failed to create engine in createMRecAd!"
                )
            } catch (e: Throwable) {
                if (e is FusionAdsException) {
                    throw e
                }
                logError("Failed to parse AdEngineConfig: ${e.message}")
                throw FusionAdsException(
                    "INVALID_STRATEGY_PROFILE",
                    "Failed to parse AdEngineConfig: ${e.message}"
                )
            }
        } else {
            throw FusionAdsException(
                "SDK_NOT_INITIALIZED",
                "fusionAdsSdk is not initialized, call initialize first!"
            )
        }
    }

    override fun loadMRecAd(
        engineId: Long,
        adSlotRequest: MRecShowRequest?
    ): Boolean {
        val engine = getMRecEngine(engineId, "loadMRecAd")
        // When the engine is loaded or showing, this forwards an MRecRequest built from the
        // placement and x and y converted to Float; a null slot passes a null request.
        val request = adSlotRequest?.let {
            MRecRequest(it.placementName, it.x.toFloat(), it.y.toFloat())
        }
        return engine.run {
            if (currentState() == loadedState() || currentState() == showingState()) {
                show(request)
                true
            } else {
                false
            }
        }
    }

    override fun initializeMRecAd(
        engineId: Long
    ) {
        // Registers the same states and transitions as the banner path.
        val engine = getMRecEngine(engineId, "initializeMRecAd")
        when {
            engine.initialized -> {
                engine.warn("duplicated initialize request")
            }

            else -> {
                engine.run {
                    addState(idleState())
                    addState(loadingState())
                    addState(loadedState())
                    stateMachine.addTransition(refreshingState(), loadedState())
                    stateMachine.addTransition(showingState(), loadedState())
                    stateMachine.initialState = idleState()
                    initialize()
                    initialized = true
                }
            }
        }
    }

    /**
     * Unlike banner and MRec, creation needs no activity; the activity is supplied at show time.
     */
    override fun createInterstitialAd(engineConfigJsonString: String): Long {
        return if (fusionAdsSdk != null) {
            try {
                val engineConfig = GsonProvider.gson.fromJson(
                    engineConfigJsonString,
                    AdEngineConfig::class.java
                )!!
                val adEngine = engineManager?.getInterstitialEngine(engineConfig)
                adEngine?.apply {
                    streamHandler = eventStreamHandler
                }?.id ?: throw FusionAdsException(
                    "OBTAIN_FAILED",
                    "Failed to create engine in createInterstitialAd!"
                )
            } catch (e: Throwable) {
                if (e is FusionAdsException) {
                    throw e
                }
                logError("Failed to parse AdEngineConfig: ${e.message}")
                throw FusionAdsException(
                    "INVALID_STRATEGY_PROFILE",
                    "Failed to parse AdEngineConfig: ${e.message}"
                )
            }
        } else {
            throw FusionAdsException(
                "SDK_NOT_INITIALIZED",
                "fusionAdsSdk is not initialized, call initialize first!"
            )
        }
    }

    override fun showInterstitialAd(
        engineId: Long,
        placementNameFilter: String?
    ): Boolean {
        // The activity is taken at show time and passed to the engine only through a weak
        // reference.
        val activity = requireActivity()
        val engine = getInterstitialEngine(engineId, "showInterstitialAd")
        val showRequest = InterstitialShowRequest(placementNameFilter)
        return engine.run {
            // Interstitials show only from the loaded state, while banners also accept the showing
            // state.
            if (currentState() == loadedState()) {
                show(BidEngine.Show(WeakReference(activity), showRequest))
                true
            } else {
                false
            }
        }
    }

    override fun initializeInterstitialAd(
        engineId: Long
    ) {
        val engine = getInterstitialEngine(engineId, "initializeInterstitialAd")
        when {
            engine.initialized -> {
                engine.warn("duplicated initialize request")
            }

            else -> {
                // Full-screen formats add showing as a real state and declare no extra
                // transitions.
                engine.run {
                    addState(idleState())
                    addState(loadingState())
                    addState(loadedState())
                    addState(showingState())
                    stateMachine.initialState = idleState()
                    initialize()
                    initialized = true
                }
            }
        }
    }

    override fun createRewardedAd(engineConfigJson: String): Long {
        return if (fusionAdsSdk != null) {
            try {
                val engineConfig = GsonProvider.gson.fromJson(
                    engineConfigJson,
                    AdEngineConfig::class.java
                )!!
                val adEngine = engineManager?.getRewardedEngine(engineConfig)
                adEngine?.apply {
                    streamHandler = eventStreamHandler
                }?.id ?: throw FusionAdsException(
                    "OBTAIN_FAILED",
                    "Failed to create engine in createRewardedAd!"
                )
            } catch (e: Throwable) {
                if (e is FusionAdsException) {
                    throw e
                }
                logError("Failed to parse AdEngineConfig: ${e.message}")
                throw FusionAdsException(
                    "INVALID_STRATEGY_PROFILE",
                    "Failed to parse AdEngineConfig: ${e.message}"
                )
            }
        } else {
            throw FusionAdsException(
                "SDK_NOT_INITIALIZED",
                "fusionAdsSdk is not initialized, call initialize first!"
            )
        }
    }

    override fun showRewardedAd(
        engineId: Long,
        placementNameFilter: String?
    ): Boolean {
        // Follows the interstitial show path: the activity is held weakly, and the ad shows only
        // from the loaded state.
        val activity = requireActivity()
        val engine = getRewardedEngine(engineId, "showRewardedAd")
        val showRequest = RewardedShowRequest(placementNameFilter)
        return engine.run {
            if (currentState() == loadedState()) {
                show(RewardedEngine.Show(WeakReference(activity), showRequest))
                true
            } else {
                false
            }
        }
    }

    override fun initializeRewardedAd(
        engineId: Long
    ) {
        val engine = getRewardedEngine(engineId, "initializeRewardedAd")
        when {
            engine.initialized -> {
                engine.warn("duplicated initialize request")
            }

            else -> {
                engine.run {
                    addState(idleState())
                    addState(loadingState())
                    addState(loadedState())
                    addState(showingState())
                    stateMachine.initialState = idleState()
                    initialize()
                    initialized = true
                }
            }
        }
    }

    // Runs the action for the given id on every engine that is still alive.
    override fun forEachEngine(ignoredId: Long) {
        // Pruning first means the loop sees only live references, and the Long id is narrowed to
        // Int for EngineAction.
        fusionAdsSdk?.let {
            val hub = it.engine
            val action = EngineAction(ignoredId.toInt())
            val observers = hub.observers
            observers.references.removeAll { reference -> reference.get() == null }
            for (reference in observers.references) {
                reference.get()?.let { engine ->
                    action.invoke(engine)
                }
            }
        }
    }

    @TestOnly
    override fun sendRelayTestEvent(engineId: Long, adInfoId: Long, adTypeName: String) {
        // An unknown type name returns silently; each lookup still needs an activity and throws
        // OBTAIN_FAILED for an unknown id.
        val engine: AdHolder = when (adTypeName) {
            "Banner" -> {
                getBannerEngine(engineId, "obtainRelayEngine")
            }

            "Interstitial" -> {
                getInterstitialEngine(engineId, "obtainRelayEngine")
            }

            "MRec" -> {
                getMRecEngine(engineId, "obtainRelayEngine")
            }

            "Rewarded" -> {
                getRewardedEngine(engineId, "obtainRelayEngine")
            }

            else -> {
                return
            }
        }
        // Relays a load event and then an impression for the same ad info id, in that order.
        engine.relayLoadEvent(adInfoId.toInt())
        engine.relayImpressionEvent(adInfoId.toInt())
    }

    fun getBannerEngine(engineId: Long, where: String) =
        obtainEngine(engineId, where) { id ->
            engineManager?.findBannerEngine(id)
        }

    fun getMRecEngine(engineId: Long, where: String) =
        obtainEngine(engineId, where) { id ->
            engineManager?.findMrecEngine(id)
        }

    fun getInterstitialEngine(engineId: Long, where: String) =
        obtainEngine(engineId, where) { id ->
            engineManager?.findInterstitialEngine(id)
        }

    fun getRewardedEngine(engineId: Long, where: String) =
        obtainEngine(engineId, where) { id ->
            engineManager?.findRewardedEngine(id)
        }

    /**
     * Checks for an activity first, then narrows the Long id to Int for the lookup; a null result,
     * including when engineManager is null, logs and throws OBTAIN_FAILED naming the calling
     * method.
     */
    private fun <E : Any> obtainEngine(
        engineId: Long,
        where: String,
        obtain: (Int) -> E?
    ): E {
        requireActivity()
        return obtain(engineId.toInt()) ?: run {
            logError("Failed to obtain engine in $where with id: $engineId")
            throw FusionAdsException(
                "OBTAIN_FAILED",
                "Failed to obtain engine in $where with id: $engineId"
            )
        }
    }

    override fun setUid2Token(token: String?) {
        // A null or empty token, or a null SDK, is ignored; otherwise the same token becomes the
        // session id and is passed to InMobi, OpenWrap, TradPlus and RenlaRix.
        if (fusionAdsSdk != null && token != null && token.isNotEmpty()) {
            AdSession.sessionId = token
            Logger2.i("Ads", "set uid2Token success")
            JSONObject().also {
                // InMobi, OpenWrap and RenlaRix all key the token under the same source name
                // string.
                it.put("uidapi.com", token)
                InMobiSdk.setPublisherProvidedUnifiedId(it)
            }
            OpenWrapSDK.addExternalUserId(POBExternalUserId("uidapi.com", token).apply {
                atype = 1
            })
            TPSettingManager.getInstance().setUserDataInfo(UserDataInfo().apply {
                setAdvertisingToken(token)
            })
            RenlaRixTargetingData.setExtendedUserId(
                "uidapi.com", token
            )
        }
    }

    companion object {
        /**
         * Every error path in this class logs under the FFAds tag before it throws.
         */
        fun logError(message: String) {
            Logger2.e("FFAds", message)
        }
    }
}
