/*
 * The interstitial engine, and the base of the rewarded one: an engine whose ads come from
 * bidders, one per ad unit of each aggregator in its config (aggregators of higher priority first;
 * a unit whose platform has no started adapter is left out). load starts every bidder whose ad is
 * not still fresh (idle -> loading); the first ad loaded, or one still fresh, makes the engine
 * loaded and is reported; when every bidder has failed the engine goes back to idle and reports
 * the failure. show hands the fresh ad with the highest bid (its revenue; MAB engines raise it) to
 * the activity (loaded -> showing); the ad's close or a display failure ends the show (showing ->
 * idle) and uses that ad up. An ad whose cache time runs out is dropped, and an engine left with
 * none goes back to idle. Bidders report through dispatch, handled on the main thread.
 */
package interstitial

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads3.AdBase
import app.ads3.AdConfig
import app.ads3.LoadFailedInfo
import bidder.InterstitialBidder
import bidding.AdRequest2
import bidding.Bidder
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import guru.ads.fusion.engine.AdUnitSpec
import guru.ads.fusion.engine.AggregatorConfig
import interstitialrequest.InterstitialShowRequest
import java.lang.ref.WeakReference
import machine.AdEngine
import message.AdMessage

open class BidEngine(
    id: Int,
    val faUnitId: String,
    adType: AdType,
    aggregators: List<AggregatorConfig>,
    newAd: (AdPlatform, AdConfig) -> InterstitialAd2?
) : AdEngine<BidEngine.State>(id, adType) {
    val handler = Handler(Looper.getMainLooper()) { message ->
        handle(message.what, message.obj as AdMessage)
        true
    }

    private val idle = newState("idle")
    private val loading = newState("loading")
    private val loaded = newState("loaded")
    private val showing = newState("showing")

    private class Entry(val bidder: Bidder, val ad: InterstitialAd2)

    private val entries: List<Entry> = aggregators.sortedByDescending { it.priority }.flatMap { aggregator ->
        val platform = AdPlatform.fromName(aggregator.adPlatform)
        aggregator.adUnitIds.mapNotNull { unit ->
            newAd(platform, AdConfig(id, unit.adUnitId, unit.adAmazonSlotId, true))?.let {
                Entry(newBidder(aggregator, it, unit), it)
            }
        }
    }

    /** The ads loaded and not yet shown or expired, by bidder id. */
    private val loadedAds = HashMap<Int, AdBase>()
    private val pending = HashSet<Int>()
    private var shown: Entry? = null
    private var loads = 0

    /** The aggregator whose ad was shown last. */
    protected var lastWinner: String? = null

    protected open fun newState(name: String) = State(name)

    protected open fun newBidder(aggregator: AggregatorConfig, ad: InterstitialAd2, unit: AdUnitSpec): Bidder =
        InterstitialBidder(this, aggregator, ad, unit, faUnitId)

    /** What a bidder's loaded ad is worth against the others. */
    protected open fun bid(bidder: Bidder): Double = bidder.getRevenue()

    override fun idleState() = idle
    override fun loadingState() = loading
    override fun loadedState() = loaded
    override fun showingState() = showing

    /** The state a load starts from. */
    fun readyState(): State = idle

    fun state(): State = currentState()

    override fun lifecycle() = listOf(
        idle to loading, loading to loaded, loading to idle, loaded to showing, loaded to idle, showing to idle
    )

    fun dispatch(what: Int, message: AdMessage) {
        handler.obtainMessage(what, message).sendToTarget()
    }

    fun load() {
        if (!moveTo(loading)) return
        loads++
        pending.clear()
        for (entry in entries) {
            val bidderId = entry.bidder.getId()
            if (bidderId in loadedAds && entry.bidder.isExpired() == false) continue
            loadedAds.remove(bidderId)
            if (entry.bidder.startLoad(AdRequest2(id.toInt(), loads))) pending.add(bidderId)
        }
        val fresh = best()
        if (fresh != null) {
            moveTo(loaded)
            onAdLoaded(loadedAds.getValue(fresh.bidder.getId()))
        } else if (pending.isEmpty()) {
            moveTo(idle)
            onLoadFailed(LoadFailedInfo(id.toInt(), AdPlatform.Fusion, adType, faUnitId, null))
        }
    }

    fun show(request: Show) {
        showAd(request.activity, request.request.placement)
    }

    protected fun showAd(activity: WeakReference<Activity>, placement: String?) {
        val host = activity.get() ?: return warn("show without an activity")
        val winner = best()
        if (winner == null) {
            warn("nothing fresh to show")
            moveTo(idle)
            return
        }
        if (!moveTo(showing)) return
        shown = winner
        lastWinner = winner.bidder.getAggregatorId2()
        if (!winner.ad.show(host, placement)) {
            warn("${winner.bidder} refused to show")
            endShow()
        }
    }

    fun destroy() {
        entries.forEach { it.bidder.destroy() }
        handler.removeCallbacksAndMessages(null)
        loadedAds.clear()
        pending.clear()
        shown = null
        reset()
    }

    private fun best(): Entry? = entries
        .filter { it.bidder.getId() in loadedAds && it.bidder.isExpired() == false }
        .maxByOrNull { bid(it.bidder) }

    private fun endShow() {
        shown?.let {
            loadedAds.remove(it.bidder.getId())
            it.bidder.destroy()
        }
        shown = null
        moveTo(idle)
    }

    private fun handle(what: Int, message: AdMessage) {
        val bidderId = message.adBidderId
        val ad = message.ad
        when (what) {
            LOADED -> {
                pending.remove(bidderId)
                loadedAds[bidderId] = ad!!
                if (currentState() == loading && moveTo(loaded)) onAdLoaded(ad)
            }
            LOAD_FAILED -> {
                pending.remove(bidderId)
                if (currentState() == loading && pending.isEmpty() && best() == null) {
                    moveTo(idle)
                    message.loadFailedInfo?.let { onLoadFailed(it) }
                }
            }
            CACHE_EXPIRED -> {
                loadedAds.remove(bidderId)
                if (currentState() == loaded && best() == null) moveTo(idle)
            }
            CLOSED -> onAdClosed(ad!!)
            SHOW_FAILED -> {
                if (shown?.bidder?.getId() == bidderId) endShow()
                onAdShowFailed(ad!!, message.showFailedError)
            }
            CLICKED -> onAdClicked(ad!!)
            COMPLETED -> {
                if (shown?.bidder?.getId() == bidderId) endShow()
                onAdCompleted(ad!!)
            }
            EXPIRED -> onAdExpired(ad!!)
            REWARDED -> onRewarded(ad!!, message.reward)
        }
    }

    open class State(val name: String) {
        override fun toString() = name
    }

    class Show(val activity: WeakReference<Activity>, val request: InterstitialShowRequest)

    companion object {
        /** The codes bidders dispatch; COMPLETED is the ad's close (AdHidden), EXPIRED its paid revenue (AdRevenuePaid). */
        const val LOADED = 100
        const val LOAD_FAILED = 101
        const val CLOSED = 102
        const val SHOW_FAILED = 103
        const val CLICKED = 104
        const val COMPLETED = 105
        const val CACHE_EXPIRED = 106
        const val EXPIRED = 107
        const val REWARDED = 108
    }
}
