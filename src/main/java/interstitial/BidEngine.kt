/*
 * An interstitial engine as the plugin and AdEngineManager call it: id, event listener, state
 * machine and states, load, show with an activity and request, destroy. The engines come with
 * issue #5.
 */
package interstitial

import android.app.Activity
import app.ads3.AdEventListener
import interstitialrequest.InterstitialShowRequest
import java.lang.ref.WeakReference
import machine.AdHolder
import machine.StateMachine

interface BidEngine : AdHolder {
    val id: Long
    var streamHandler: AdEventListener?
    var initialized: Boolean
    val stateMachine: StateMachine<State>

    fun warn(message: String)
    fun addState(state: State)
    fun initialize()
    fun idleState(): State
    fun loadingState(): State
    fun loadedState(): State
    fun showingState(): State
    fun readyState(): State
    fun currentState(): State
    fun state(): State
    fun load()
    fun show(request: Show)
    fun destroy()

    abstract class State

    class Show(val activity: WeakReference<Activity>, val request: InterstitialShowRequest)
}
