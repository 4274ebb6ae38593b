/*
 * A banner engine as the plugin and AdEngineManager call it: id, event listener, state machine and
 * states, load, show, hide, destroy, and the hub it registers with. getState replies the name of
 * the ready state's info, or else the current state's name. The engines come with issue #5.
 */
package banner

import ads.banner2.BannerShowRequest
import app.ads3.AdEventListener
import guru.ads.fusion.engine.FusionEngine
import machine.AdHolder
import machine.StateMachine

interface AdPlatformState : AdHolder {
    val id: Long
    var streamHandler: AdEventListener?
    var initialized: Boolean
    val hub: FusionEngine
    val engineManager: FusionEngine
    val stateMachine: StateMachine<State>

    fun warn(message: String)
    fun addState(state: State)
    fun initialize()
    fun idleState(): State
    fun loadingState(): State
    fun loadedState(): State
    fun showingState(): State
    fun refreshingState(): State
    fun readyState(): State
    fun currentState(): State
    fun state(): State
    fun load()
    fun show(request: BannerShowRequest)
    fun hide()
    fun destroy()

    abstract class State {
        abstract fun stateName(): String
    }

    abstract class AdPlatformStateReady : State() {
        abstract val info: Info

        data class Info(val name: String)
    }
}
