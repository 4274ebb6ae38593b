/*
 * Records analytics events into the event table and decides when an immediate upload should be
 * requested. recordEvent inserts the entity, raises the persisted and in-memory totals, and pushes
 * a reason string onto eventSubject for priority-0 events or every 32nd event. getDailyCount keeps
 * a per-day counter in preferences. preferencesManager is lateinit and must be assigned before
 * either method runs.
 */
package guru.core.analytics.impl

import app.lifecycle.PendingEvent
import di.ConnectivityHelper
import guru.analytics.event.EventParams
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.model.EventItem
import java.util.Date
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import app.prefs.AnalyticsSettings
import io.reactivex.subjects.PublishSubject
import logging.AppLogger
import stats.EventCounters
import runtime.AnalyticsRuntime

data object EventSink {
    lateinit var preferencesManager: AnalyticsSettings

    lateinit var connectivityProvider: ConnectivityHelper

    private var dailyEventCount: Int? = null
    public val eventSubject = PublishSubject.create<String>()

    public val pendingEvents = ConcurrentLinkedDeque<PendingEvent>()
    public val flushing = AtomicBoolean(false)
    val executor = Executors.newSingleThreadExecutor()
    public val emergenceFlag = AtomicBoolean(false)
    private val dayFormat = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US)

    /**
     * Records the event now once the sink flushes; before that it waits in pendingEvents.
     */
    fun deliverEvent(eventItem: EventItem, params: EventParams) {
        // The flushing flag is read once. When it is true the event is recorded at once
        // with 0L. When it is false the event is queued as a PendingEvent and nothing is
        // recorded now.
        if (flushing.get()) {
            AppLogger.log("EventDispatcher deliverEvent!")
            recordEvent(eventItem, params, 0L)
        } else {
            AppLogger.log("EventDispatcher deliverEvent pending!")
            pendingEvents.offer(PendingEvent(eventItem, params))
        }
    }

    public fun recordEvent(event: EventItem, params: EventParams, timestamp: Long) {
        val entity =
            AnalyticsRuntime.buildEntity(event, params.priority, timestamp = timestamp)
        val db = GuruAnalyticsDatabase.instance!!
        db.eventDao().insertEvent(entity)


        val newTotal = (preferencesManager.totalEventCount ?: 0) + 1
        preferencesManager.totalEventCount = newTotal
        EventCounters.totalEvents = newTotal

        EventCounters.sessionTotalEvents++

        if (params.priority == 0) {

            EventEngine.UploadLogger.logError("EMERGENCE: ${event.eventName} forceUpload")

            // Priority 0 takes precedence, so such an event never also emits DELIVERED.
            eventSubject.onNext("EMERGENCE")

        } else if ((newTotal and 31) == 31) {

            // (newTotal and 31) == 31 holds when the total is one below a multiple of 32, for
            // example 31, 63 or 95, so a DELIVERED trigger fires once per 32 recorded events.
            EventEngine.UploadLogger.logError("Already delivered ${newTotal} events!! forceUpload")

            eventSubject.onNext("DELIVERED")
        }
    }


    /**
     * The value is computed once and cached in dailyEventCount, so later calls return the same
     * number. The first call raises the stored count for today by one, or resets it to 1 when the
     * stored day key differs from today's yyyyMMdd string; for example, a stored 4 for today
     * becomes 5.
     */
    fun getDailyCount(): Int =
        (dailyEventCount ?: run {
            var dailyCount = 0
            val now = Date()
            val today = preferencesManager.dayKey ?: ""
            if (!today.equals(dayFormat.format(now))) {
                preferencesManager.dayKey = dayFormat.format(now)
                dailyCount = 1
            } else {
                val daily = preferencesManager.dailyCount ?: 0
                dailyCount = daily + 1
            }
            preferencesManager.dailyCount = dailyCount
            dailyEventCount = dailyCount
            dailyCount
        })


}
