/*
 * The MRec engine (the plugin's handlers also name it MRecAdEngine). It shows one ad unit of one
 * platform in the activity it was made for, at the x, y a show asks for. load asks the adapter for
 * an MRec once and loads it: from idle it goes to loading, from loaded or showing it hides the ad
 * and refreshes it (refreshing); either ends in loaded, or a first load that fails in idle. A load
 * while one is running is ignored. show puts the ad on screen (showing); destroy drops the ad and
 * returns to idle. getState replies the value of the state's info, or else the state's name.
 */
package mrec

import android.app.Activity
import app.ads3.AdBase
import app.ads3.AdConfig
import app.ads3.AdNetworkAdapter
import app.ads3.LoadFailedInfo
import guru.ads.fusion.engine.AdType
import guru.ads.fusion.engine.DefaultMRecConfig
import machine.AdEngine
import mrecrequest.MRecRequest

class MrecEngine(
    private val activity: Activity,
    id: Int,
    private val config: DefaultMRecConfig,
    private val adapter: AdNetworkAdapter
) : AdEngine<MrecEngine.MRecState>(id, AdType.MRec) {
    private val idle = MRecState("idle")
    private val loading = MRecState("loading")
    private val loaded = MRecState("loaded")
    private val showing = MRecState("showing")
    private val refreshing = MRecState("refreshing")

    private var ad: MrecAd? = null

    override fun idleState() = idle
    override fun loadingState() = loading
    override fun loadedState() = loaded
    override fun showingState() = showing
    fun refreshingState() = refreshing

    val state: MRecState
        get() = currentState()

    override fun lifecycle() = listOf(
        idle to loading, loading to loaded, loading to idle, loaded to showing,
        loaded to refreshing, showing to refreshing, refreshing to loaded
    )

    fun load() {
        when (currentState()) {
            idle -> if (!moveTo(loading)) return
            loaded, showing -> {
                ad?.hide()
                if (!moveTo(refreshing)) return
            }
            else -> {
                warn("load while ${currentState()}, ignored")
                return
            }
        }
        val mrec = ad ?: adapter.createMrecAd(
            activity, AdConfig(id.toInt(), config.adUnitId, config.adAmazonSlotId, false)
        ).also {
            it.listener = this
            ad = it
        }
        if (!mrec.load()) {
            onLoadFailed(LoadFailedInfo(id.toInt(), adapter.adPlatform, adType, config.adUnitId, null))
        }
    }

    fun show(request: MRecRequest?) {
        val options = request?.let { ShowOptions(it.placement, it.x, it.y) }
        if (ad?.show(options) == true) {
            moveTo(showing)
        } else {
            warn("show failed: $request")
        }
    }

    fun destroy() {
        ad?.destroy()
        ad = null
        reset()
    }

    override fun onAdLoaded(ad: AdBase) {
        if (currentState() == loading || currentState() == refreshing) moveTo(loaded)
        super.onAdLoaded(ad)
    }

    /** A failed refresh keeps the ad loaded before it. */
    override fun onLoadFailed(loadFailedInfo: LoadFailedInfo) {
        when (currentState()) {
            loading -> moveTo(idle)
            refreshing -> moveTo(loaded)
            else -> Unit
        }
        super.onLoadFailed(loadFailedInfo)
    }

    class MRecState(val name: String) {
        val info: StateInfo? = null

        override fun toString() = name

        data class StateInfo(val value: String)
    }
}
