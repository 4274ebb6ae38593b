/*
 * Updates the upload counters after a batch request returns. The persisted uploadedCount,
 * EventCounters.uploadedEvents and the per-session counter all grow by the batch size, then a
 * summary is logged and stored in ErrorLogHolder under UPLOAD_SUCCESS.
 */
package guru.core.analytics.impl

import report.ErrorCode
import report.ErrorLogHolder
import android.os.SystemClock
import uh.EventRecord
import stats.EventCounters

class UploadSuccessHandler(
    private val engine: EventEngine,
    private val events: List<EventRecord>
) :
    (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // A missing stored count is treated as 0; for example, 100 stored plus a 20-event batch
        // stores and publishes 120.
        val allUploadedCount = (engine.getPreferences().uploadedCount ?: 0) + events.size
        engine.getPreferences().uploadedCount = allUploadedCount
        EventCounters.uploadedEvents =
            allUploadedCount
        EventCounters.sessionUploadedEvents += events.size

        val map = mapOf(
            "count" to events.size,
            "eventNames" to events.joinToString(",") { it.eventName },
            "allUploadedCount" to engine.getPreferences().uploadedCount
        )

        EventEngine.UploadLogger.logDebug("uploadEvents success: $map")
        ErrorLogHolder.instance.updateEventParams(
            ErrorCode.UPLOAD_SUCCESS,
            map
        )
        SystemClock.elapsedRealtime()
    }
}
