/*
 * Wraps one InterstitialAd2 as a Bidder for the BidEngine, and registers itself as the ad's
 * listener so that load results and ad events come back here. startLoad records a start time and
 * posts a timeout task on the engine handler. onAdLoaded or onLoadFailed then cancels that task,
 * logs the elapsed time, and forwards the result to the engine through dispatch, tagged with this
 * bidder's id. A successful load also stores the ad, its revenue and its load time, and posts a
 * cache-expiry task. destroy cancels both scheduled tasks and clears all per-load state.
 */
package bidder

import message.AdMessage
import android.os.SystemClock
import androidx.core.os.HandlerCompat
import app.ads3.AdBase
import app.ads3.AdError2
import app.ads3.AdEventListener
import app.ads3.LoadFailedInfo
import app.ads3.RewardInfo
import interstitial.BidEngine
import bidding.AdLog
import bidding.AdRequest2
import bidding.Bidder
import guru.ads.fusion.engine.AdUnitSpec
import guru.ads.fusion.engine.AggregatorConfig
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger2
import interstitial.InterstitialAd2

internal open class InterstitialBidder(
    internal val engine: BidEngine,
    private val config: AggregatorConfig,
    internal val adData: InterstitialAd2,
    private val adUnitSpec: AdUnitSpec,
    private val faUnitId: String,
) : Bidder, AdEventListener {

    /**
     * Drawn from a counter shared by all instances, so each bidder in the process gets a distinct
     * id starting at 1, and every dispatched message carries it.
     */
    private val id: Int = instanceCounter.incrementAndGet()
    private var revenue: Double = 0.0
    internal var loadedAd: AdBase? = null

    /** 本次 load 成功后的时间，SystemClock.elapsedRealtime() */
    private var loadedAtMillis: Long? = null

    /** last startLoad() 时间，SystemClock.elapsedRealtime() */
    private var loadStartMillis : Long? = null

    init {
        // Must be set before any load, because the ad reports its results only to its listener.
        adData.listener = this
    }

    override fun getId() = id

    override fun getAggregatorConfig(): AggregatorConfig {
        return config
    }

    override fun getRevenue(): Double {
        return revenue
    }

    /**
     * Returns false when the expiry setting is zero, and null when no load has succeeded yet;
     * otherwise it compares the time since loading. For example, a setting of 30 seconds expires
     * once more than 30000 ms have passed.
     */
    override fun isExpired(): Boolean? {
        val expireIn = config.cacheExpireInSecond
        if (expireIn == 0.0) return false
        val prev = loadedAtMillis ?: return null
        return SystemClock.elapsedRealtime() - prev > expireIn * 1000
    }

    override fun startLoad(request: AdRequest2?) : Boolean {
        AdLog.logLoadStart(faUnitId, engine.adType, config.aggregatorId, adUnitSpec.adUnitId, request)
        val resultOk = adData.load()
        if (resultOk) {
            // A new load drops any pending expiry from the previous ad and clears its load time,
            // so isExpired reports null until this load succeeds.
            engine.handler.removeCallbacksAndMessages(cacheExpireToken)
            loadedAtMillis = null
            loadStartMillis = SystemClock.elapsedRealtime()
            // Scheduled only when load() returns true. An unset timeout falls back to 60 seconds,
            // which becomes a delay of 60000 ms.
            HandlerCompat.postDelayed(
                engine.handler,
                LoadTimeoutTask(this),
                loadTimeoutToken,
                ((config.loadTimeoutInSecond ?: 60.0) * 1000).toLong()
            )
        }
        return resultOk
    }

    override fun destroy() {
        engine.handler.removeCallbacksAndMessages(loadTimeoutToken)
        engine.handler.removeCallbacksAndMessages(cacheExpireToken)
        revenue = 0.0
        adData.release()
        loadedAd = null
        loadedAtMillis = null
        loadStartMillis = null
    }

    override fun toString(): String {
        val c = "InterstitialBidder[${getAggregatorId2()}(${adUnitSpec.adUnitId})]"
        return c
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    //
    //                          AD EVENT LISTENER
    //
    /////////////////////////////////////////////////////////////////////////////////////////////
    override fun onAdLoaded(ad: AdBase) {
        val aggrId = getAggregatorConfig()
        val engine = engine
        val startMills = loadStartMillis
        // The start time is consumed, so a repeated callback for the same load is logged only
        // once; without a preceding startLoad the duration is unknown and only an error is
        // written.
        if (startMills != null) {
            loadStartMillis = null
            AdLog.logLoaded(
                faUnitId,
                engine.adType,
                ad.getCurrency(),
                aggrId.aggregatorId,
                adData.adUnitId,
                SystemClock.elapsedRealtime() - startMills
            )
        } else {
            Logger2.e("InterstitialBidder", "logLoaded but duration is null, ignored")
        }
        // Cancels the pending timeout so it cannot fire after the load has succeeded.
        engine.handler.removeCallbacksAndMessages(loadTimeoutToken)
        loadedAd = ad
        loadedAtMillis = SystemClock.elapsedRealtime()
        revenue = Bidder.calcRevenue(ad, adUnitSpec.floor)
        engine.dispatch(100, AdMessage(ad = ad, adBidderId = id))
        // Replaces any earlier expiry task. A zero setting schedules none, which matches isExpired
        // returning false.
        engine.handler.removeCallbacksAndMessages(cacheExpireToken)
        val duration = (aggrId.cacheExpireInSecond * 1000).toLong()
        if (duration > 0) {
            // The extra 50 ms ensures isExpired already reports true when the task runs; for
            // example, 30 seconds gives a delay of 30050 ms.
            HandlerCompat.postDelayed(
                engine.handler,
                CacheExpiryTask(this),
                cacheExpireToken,
                duration + 50
            )
        }
    }

    override fun onLoadFailed(loadFailedInfo: LoadFailedInfo) {
        // When the error is missing, code -100000 is logged instead.
        val errorCode = loadFailedInfo.error?.getErrorCode() ?: -100000
        val engine = engine
        val startMills = loadStartMillis
        if (startMills != null) {
            loadStartMillis = null
            AdLog.logLoadFailed(
                faUnitId,
                engine.adType,
                config.aggregatorId,
                adData.adUnitId,
                SystemClock.elapsedRealtime() - startMills,
                errorCode
            )
        } else {
            Logger2.e("InterstitialBidder", "logLoadFailed but duration is null, ignored")
        }
        // Clearing the load time makes isExpired return null after a failure.
        loadedAtMillis = null
        engine.handler.removeCallbacksAndMessages(loadTimeoutToken)
        engine.dispatch(0x65, AdMessage(loadFailedInfo = loadFailedInfo, adBidderId = id))
    }

    /**
     * Display, impression and reward events are not forwarded to the engine.
     */
    override fun onAdDisplayed(ad: AdBase) = Unit

    override fun onAdImpression(ad: AdBase) = Unit

    override fun onAdClicked(ad: AdBase) {
        engine.dispatch(0x68, AdMessage(ad = ad, adBidderId = id))
    }

    override fun onAdExpired(ad: AdBase) {
        engine.dispatch(0x6B, AdMessage(ad = ad, adBidderId = id))
    }

    override fun onAdShowFailed(ad: AdBase, error: AdError2?) {
        engine.dispatch(0x67, AdMessage(ad = ad, showFailedError = error, adBidderId = id))
    }

    override fun onAdCompleted(ad: AdBase) {
        engine.dispatch(0x69, AdMessage(ad = ad, adBidderId = id))
    }

    override fun onAdClosed(ad: AdBase) {
        engine.dispatch(0x66, AdMessage(ad = ad, adBidderId = id))
    }

    override fun onRewarded(ad: AdBase, rewardInfo: RewardInfo?) = Unit

    override fun getAggregatorId2() = getAggregatorConfig().aggregatorId

    companion object {
        private val instanceCounter = AtomicInteger(0)
    }

    /**
     * Each instance gets its own random tokens, so removeCallbacksAndMessages cancels only this
     * bidder's timeout or expiry task and leaves other work on the engine handler untouched.
     */
    private val loadTimeoutToken = UUID.randomUUID()
    private val cacheExpireToken = UUID.randomUUID()
}
