/*
 * One stored event row: the event's name, time, priority, its JSON content, and whether it has
 * been uploaded.
 */
package uh

data class EventRecord(
    val id: Long = 0,
    val eventName: String,
    val timestamp: Long,
    val priority: Int,
    val content: String,
    val uploaded: Boolean = false,
)
