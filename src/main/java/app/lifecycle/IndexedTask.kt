/*
 * A task on the event sink's executor, chosen by index. 0: from now on the sink records events as
 * they come, and the events that waited are recorded first, in their order.
 */
package app.lifecycle

import guru.core.analytics.impl.EventSink
import logging.AppLogger

class IndexedTask(private val index: Int) : Runnable {
    override fun run() {
        when (index) {
            0 -> {
                EventSink.flushing.set(true)
                var count = 0
                while (true) {
                    val pending = EventSink.pendingEvents.poll() ?: break
                    EventSink.recordEvent(pending.item, pending.params, 0L)
                    count++
                }
                AppLogger.log("flushed $count pending events")
            }
        }
    }
}
