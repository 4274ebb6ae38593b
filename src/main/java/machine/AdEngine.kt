/*
 * What the four ad engines share: the id (the config's hash code) as the plugin returns it, the
 * listener that carries events to Dart (streamHandler, the plugin's AdEventForwarder), the
 * initialized flag the plugin keeps, and the state machine. initialize declares the format's
 * lifecycle transitions and enters the initial state; before that the engine reports its idle
 * state. As an ad listener the engine passes every event on to streamHandler; the formats override
 * the events that move their state.
 */
package machine

import app.ads3.AdBase
import app.ads3.AdError2
import app.ads3.AdEventListener
import app.ads3.LoadFailedInfo
import app.ads3.RewardInfo
import guru.ads.fusion.engine.AdType
import logging.Logger2

abstract class AdEngine<S : Any>(id: Int, val adType: AdType) : AdHolder, AdEventListener {
    val id: Long = id.toLong()
    var streamHandler: AdEventListener? = null
    var initialized = false
    val stateMachine = StateMachine<S>("${adType.label}-$id")

    fun warn(message: String) {
        Logger2.w("AdEngine", "[${adType.label}-$id] $message")
    }

    fun addState(state: S) {
        stateMachine.addState(state)
    }

    abstract fun idleState(): S

    abstract fun loadingState(): S

    abstract fun loadedState(): S

    abstract fun showingState(): S

    /** Each format's transitions, declared by initialize. */
    protected abstract fun lifecycle(): List<Pair<S, S>>

    fun currentState(): S = stateMachine.current ?: idleState()

    fun initialize() {
        for ((from, to) in lifecycle()) {
            stateMachine.addTransition(from, to)
        }
        stateMachine.start()
    }

    /** False, with a warning, when the machine does not allow the move (or has not started). */
    protected fun moveTo(state: S): Boolean = stateMachine.transitionTo(state)

    /** Back to the initial state, as after initialize; does nothing before initialize. */
    protected fun reset() {
        if (stateMachine.current != null) stateMachine.start()
    }

    override fun relayLoadEvent(adInfoId: Int) {
        streamHandler?.onAdLoaded(RelayAd(id.toInt(), adType, adInfoId))
    }

    override fun relayImpressionEvent(adInfoId: Int) {
        streamHandler?.onAdImpression(RelayAd(id.toInt(), adType, adInfoId))
    }

    override fun onAdLoaded(ad: AdBase) {
        streamHandler?.onAdLoaded(ad)
    }

    override fun onAdClicked(ad: AdBase) {
        streamHandler?.onAdClicked(ad)
    }

    override fun onAdClosed(ad: AdBase) {
        streamHandler?.onAdClosed(ad)
    }

    override fun onAdDisplayed(ad: AdBase) {
        streamHandler?.onAdDisplayed(ad)
    }

    override fun onRewarded(ad: AdBase, reward: RewardInfo?) {
        streamHandler?.onRewarded(ad, reward)
    }

    override fun onLoadFailed(loadFailedInfo: LoadFailedInfo) {
        streamHandler?.onLoadFailed(loadFailedInfo)
    }

    override fun onAdImpression(ad: AdBase) {
        streamHandler?.onAdImpression(ad)
    }

    override fun onAdCompleted(ad: AdBase) {
        streamHandler?.onAdCompleted(ad)
    }

    override fun onAdShowFailed(ad: AdBase, error: AdError2?) {
        streamHandler?.onAdShowFailed(ad, error)
    }

    override fun onAdExpired(ad: AdBase) {
        streamHandler?.onAdExpired(ad)
    }
}
