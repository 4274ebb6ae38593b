/*
 * One event as logged: its name, type and parameters.
 */
package guru.core.analytics.data.model

data class EventItem(
    val eventName: String,
    val eventType: String?,
    val params: Map<String, Any?>?,
)
