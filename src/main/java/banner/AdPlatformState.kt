/*
 * The banner engine. It shows one ad unit of one platform in the activity it was made for: load
 * asks the platform's adapter for a banner and loads it (idle -> loading -> loaded, back to idle
 * on failure), show lays it out at the request's position (loaded -> showing; a show while showing
 * lays it out again), hide takes it off screen (showing -> loaded), destroy drops the banner and
 * returns to idle. getState replies the info name of the ready state (showing) or else the current
 * state's name. Engines that load register with the hub (observers), so hub-wide actions
 * (EngineAction) reach them.
 */
package banner

import android.app.Activity
import ads.banner2.BannerAd
import ads.banner2.BannerShowRequest
import app.ads3.AdBase
import app.ads3.AdConfig
import app.ads3.AdNetworkAdapter
import app.ads3.LoadFailedInfo
import guru.ads.fusion.engine.AdType
import guru.ads.fusion.engine.DefaultBannerConfig
import guru.ads.fusion.engine.FusionEngine
import machine.AdEngine

class AdPlatformState(
    val hub: FusionEngine,
    private val activity: Activity,
    id: Int,
    private val config: DefaultBannerConfig,
    private val adapter: AdNetworkAdapter
) : AdEngine<AdPlatformState.State>(id, AdType.Banner) {
    val engineManager: FusionEngine
        get() = hub

    private val idle = State("idle")
    private val loading = State("loading")
    private val loaded = State("loaded")
    private val showing = AdPlatformStateReady("showing")
    private val refreshing = State("refreshing")

    private var ad: BannerAd? = null

    override fun idleState() = idle
    override fun loadingState() = loading
    override fun loadedState() = loaded
    override fun showingState() = showing
    fun refreshingState() = refreshing

    /** The state a hide starts from. */
    fun readyState(): State = showing

    fun state(): State = currentState()

    override fun lifecycle() = listOf(
        idle to loading, loading to loaded, loading to idle, loaded to showing, showing to loaded
    )

    fun load() {
        if (!moveTo(loading)) return
        val banner = ad ?: adapter.createBannerAd(
            activity, AdConfig(id.toInt(), config.adUnitId, config.adAmazonSlotId, false)
        ).also {
            it.listener = this
            ad = it
        }
        if (!banner.load()) {
            onLoadFailed(LoadFailedInfo(id.toInt(), adapter.adPlatform, adType, config.adUnitId, null))
        }
    }

    fun show(request: BannerShowRequest) {
        if (ad?.show(request) == true) {
            moveTo(showing)
        } else {
            warn("show failed: $request")
        }
    }

    fun hide() {
        ad?.hide(0)
        moveTo(loaded)
    }

    fun destroy() {
        ad?.destroy()
        ad = null
        reset()
    }

    override fun onAdLoaded(ad: AdBase) {
        if (currentState() == loading) moveTo(loaded)
        super.onAdLoaded(ad)
    }

    override fun onLoadFailed(loadFailedInfo: LoadFailedInfo) {
        if (currentState() == loading) moveTo(idle)
        super.onLoadFailed(loadFailedInfo)
    }

    open class State(val name: String) {
        fun stateName(): String = name

        override fun toString() = name
    }

    class AdPlatformStateReady(name: String) : State(name) {
        val info = Info(name)

        data class Info(val name: String)
    }
}
