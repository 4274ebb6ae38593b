/*
 * A rewarded engine as the plugin and its handlers call it: id, event listener, state machine and
 * states, load, show with an activity and request, destroy. getState replies the value of the
 * state's info, or else of one made from the state's name. The engines come with issue #5.
 */
package rewarded

import android.app.Activity
import app.ads3.AdEventListener
import java.lang.ref.WeakReference
import machine.AdHolder
import machine.StateMachine
import rewardedrequest.RewardedShowRequest

interface RewardedEngine : AdHolder {
    val id: Long
    var streamHandler: AdEventListener?
    var initialized: Boolean
    val stateMachine: StateMachine<RewardedState>
    val state: RewardedState
    val initialState: RewardedState

    fun warn(message: String)
    fun addState(state: RewardedState)
    fun initialize()
    fun idleState(): RewardedState
    fun loadingState(): RewardedState
    fun loadedState(): RewardedState
    fun showingState(): RewardedState
    fun currentState(): RewardedState
    fun load()
    fun show(request: Show)
    fun destroy()

    abstract class RewardedState(val name: String) {
        abstract val info: StateInfo?

        data class StateInfo(val value: String)
    }

    class Show(val activity: WeakReference<Activity>, val request: RewardedShowRequest)
}
