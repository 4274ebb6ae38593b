/*
 * Holds a process-wide, nullable session identifier that starts out unset.
 */
package ad.strategy

object StrategyState {
    var sessionId: String? = null
}
