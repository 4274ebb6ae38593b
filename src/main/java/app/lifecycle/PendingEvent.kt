/*
 * An event logged before the sink records directly; IndexedTask(0) records it later.
 */
package app.lifecycle

import guru.analytics.event.EventParams
import guru.core.analytics.data.model.EventItem

data class PendingEvent(val item: EventItem, val params: EventParams)
