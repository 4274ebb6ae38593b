/*
 * Keeps observers in insertion order and ignores duplicates, in a set that callers edit directly.
 */
package ad.strategy

class ObserverList<T> {
    val observers = LinkedHashSet<T>()
}
