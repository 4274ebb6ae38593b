/*
 * Holds one process-wide set of listeners of any type, with no duplicates.
 */
package ad.strategy

object ListenerRegistry {
    val listeners = HashSet<Any>()
}
