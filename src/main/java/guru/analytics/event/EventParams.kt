/*
 * How an event is recorded: its priority (0 forces an upload; lower goes out first).
 */
package guru.analytics.event

data class EventParams(val priority: Int)
