/*
 * An MRec engine as the plugin and AdEngineManager call it: id, event listener, state machine and
 * states, load, show at an MRecRequest, destroy. getState replies the value of the state's info, or
 * else of one made from the state's name. The engines come with issue #5.
 */
package mrec

import app.ads3.AdEventListener
import machine.AdHolder
import machine.StateMachine
import mrecrequest.MRecRequest

interface MrecEngine : AdHolder {
    val id: Long
    var streamHandler: AdEventListener?
    var initialized: Boolean
    val stateMachine: StateMachine<MRecState>
    val state: MRecState

    fun warn(message: String)
    fun addState(state: MRecState)
    fun initialize()
    fun idleState(): MRecState
    fun loadingState(): MRecState
    fun loadedState(): MRecState
    fun showingState(): MRecState
    fun refreshingState(): MRecState
    fun currentState(): MRecState
    fun load()
    fun show(request: MRecRequest?)
    fun destroy()

    abstract class MRecState(val name: String) {
        abstract val info: StateInfo?

        data class StateInfo(val value: String)
    }
}
