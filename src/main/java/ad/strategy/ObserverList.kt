/*
 * Keeps observers in insertion order and ignores duplicates, in a set that callers edit directly.
 */
package ad.strategy

class ObserverList<T> {
    val observers = LinkedHashSet<T>()

    /** The same set, under the name the plugin uses. */
    val references: LinkedHashSet<T>
        get() = observers
}
