/*
 * The rewarded engine (the plugin's handlers also name it RewardedAdEngine): a BidEngine over
 * rewarded ads, whose bidders also pass the user's reward on. A load starts from the initial state
 * (idle); getState replies the value of the state's info, or else the state's name.
 */
package rewarded

import android.app.Activity
import app.ads3.AdConfig
import bidder.RewardedBidder
import bidding.Bidder
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import guru.ads.fusion.engine.AdUnitSpec
import guru.ads.fusion.engine.AggregatorConfig
import interstitial.BidEngine
import interstitial.InterstitialAd2
import java.lang.ref.WeakReference
import rewardedrequest.RewardedShowRequest

open class RewardedEngine(
    id: Int,
    faUnitId: String,
    aggregators: List<AggregatorConfig>,
    newAd: (AdPlatform, AdConfig) -> NativeAd?
) : BidEngine(id, faUnitId, AdType.Rewarded, aggregators, newAd) {
    override fun newState(name: String): State = RewardedState(name)

    override fun newBidder(aggregator: AggregatorConfig, ad: InterstitialAd2, unit: AdUnitSpec): Bidder =
        RewardedBidder(this, aggregator, ad as NativeAd, unit, faUnitId)

    override fun idleState() = super.idleState() as RewardedState
    override fun loadingState() = super.loadingState() as RewardedState
    override fun loadedState() = super.loadedState() as RewardedState
    override fun showingState() = super.showingState() as RewardedState

    val state: RewardedState
        get() = currentState() as RewardedState

    val initialState: RewardedState
        get() = (stateMachine.initialState ?: idleState()) as RewardedState

    fun show(request: Show) {
        showAd(request.activity, request.request.placement)
    }

    class RewardedState(name: String) : State(name) {
        val info: StateInfo? = null

        data class StateInfo(val value: String)
    }

    class Show(val activity: WeakReference<Activity>, val request: RewardedShowRequest)
}
