/*
 * An engine's state machine as the plugin's initialize calls set it up: transitions between states,
 * and the state it starts in. The engines (issue #5) implement it.
 */
package machine

interface StateMachine<S> {
    var initialState: S?

    fun addTransition(from: S, to: S)
}
