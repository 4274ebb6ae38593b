/*
 * An engine's state machine: its states, the transitions allowed between them, the state it starts
 * in and the state it is in. The plugin's initialize calls add states and transitions and set the
 * initial state; the engine adds its own lifecycle and starts the machine. A move along no declared
 * transition is refused and logged; staying in the current state is always allowed.
 */
package machine

import logging.Logger2

class StateMachine<S : Any>(private val tag: String) {
    val states = LinkedHashSet<S>()
    private val transitions = HashMap<S, MutableSet<S>>()
    var initialState: S? = null

    /** Null until start. */
    var current: S? = null
        private set

    fun addState(state: S) {
        states.add(state)
    }

    fun addTransition(from: S, to: S) {
        states.add(from)
        states.add(to)
        transitions.getOrPut(from) { LinkedHashSet() }.add(to)
    }

    /** Enters the initial state; also how a destroyed engine goes back to where it began. */
    fun start() {
        current = initialState ?: throw IllegalStateException("$tag: no initial state")
    }

    fun transitionTo(to: S): Boolean {
        val from = current
        if (from == to) return true
        if (from == null || transitions[from]?.contains(to) != true) {
            Logger2.w("StateMachine", "$tag: refused $from -> $to")
            return false
        }
        current = to
        Logger2.d("StateMachine", "$tag: $from -> $to")
        return true
    }
}
