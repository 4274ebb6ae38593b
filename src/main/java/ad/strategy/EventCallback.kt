/*
 * Contract for reporting a named event with optional key-value parameters.
 */
package ad.strategy

interface EventCallback {
    fun trackEvent(name: String, params: Map<String, Any>?)
}
