/*
 * Uploads stored analytics events in batches and sends a session_active ping to the endpoint held
 * in guruRepository. uploadEvents reads pending rows from the event DAO, trims the table, sends
 * them as JSON and passes confirmed batches to UploadedEventsHandler, with UploadSuccessHandler
 * updating the counters. reportSessionActive sends a single entity and falls back to the
 * SessionActive WorkManager job. Companion state (sessionActive, the two single-thread schedulers
 * and dateFormat) is shared by every instance and by the handler classes.
 */
package guru.core.analytics.impl

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.lifecycle.AppLifecycleMonitor
import di.ConnectivityHelper
import di.JsonSerializer
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.model.EventItem
import guru.analytics.core.AnalyticsCore
import oh.ResolvedEndpoint
import uh.EventRecord
import app.prefs.AnalyticsSettings
import xh.EventCounters
import yh.AnalyticsRuntime
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class EventEngine(
    private val context: Context,
    private val batchSize: Int,
    private val sessionTimeoutMs: Long,
    private val limit: Int,
    private val guruRepository: ResolvedEndpoint,
) {

    private val preferencesManager by lazy { AnalyticsSettings.getInstance(context) }
    val connectivityProvider by lazy { ConnectivityHelper.getInstance(context) }
    private val networkMonitor = AppLifecycleMonitor(context)

    private val dispatcher = sk.b_2()
    private val uploading = AtomicBoolean(false)

    /**
     * Read by NetworkAvailabilityCheck, which returns false whenever this is false, whatever the
     * network state.
     */
    var enabled: Boolean = true

    /**
     * logError and logDebug write only while AnalyticsCore reports upload enabled; logEvent always
     * writes, prefixing each record with its timestamp formatted by dateFormat.
     */
    object UploadLogger {
        fun logError(message: String, vararg args: Any?) {
            if (AnalyticsCore.getInstance().isUploadEnabled()) {
                vo.a_2.c("UploadEvents").f(message, *args)
            }
        }

        fun logDebug(message: String, vararg args: Any?) {
            if (AnalyticsCore.getInstance().isUploadEnabled()) {
                vo.a_2.c("UploadEvents").a(message, *args)
            }
        }

        fun logEvent(entity: EventRecord) {
            val dateStr = dateFormat.format(entity.timestamp)

            val logInfo = "[$dateStr] ${entity.eventName} ${entity.content}"
            vo.a_2.c.h(logInfo)
        }
    }

    fun getPreferences() = preferencesManager

    companion object {

        @Volatile
        var sessionActive: Boolean = false //会话变活跃

        /**
         * Each scheduler wraps its own single-thread executor, so tasks that reach either executor
         * run one at a time.
         */
        val logScheduler = hl.d(Executors.newSingleThreadExecutor())
        val uploadScheduler = hl.d(Executors.newSingleThreadExecutor())

        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    }

    /**
     * Enqueues ActiveWorker as unique work named SessionActive with KEEP, so a call while that
     * work is still pending or running adds nothing; the job waits 5 seconds, needs a connected
     * network and retries with a linear 1-minute backoff.
     */
    fun dispatchActiveWorker() {
        vo.a_2.c.d("dispatchActiveWorker...")
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequest.Builder(ActiveWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1L, TimeUnit.MINUTES)
            .addTag("SessionActive")
            .setConstraints(constraints)
            .setInitialDelay(5L, TimeUnit.SECONDS)
            .build()
        // Any Throwable from WorkManager, such as the one thrown when it has not been initialized,
        // is logged instead of reaching the caller.
        try {
            WorkManager.getInstance(context)
                .enqueueUniqueWork("SessionActive", ExistingWorkPolicy.KEEP, request)
        } catch (e: Throwable) {
            vo.a_2.c("EventEngine").f("dispatchActiveWorker error: $e")
        }
    }


    /**
     * 会话活跃
     * **/
    fun reportSessionActive() {

        // The payload carries the uploaded and total counters, uid and firebaseId from
        // AnalyticsRuntime (an empty string when absent) and the server recorded in EventCounters.
        val map = mutableMapOf<String, Any?>().apply {
            this["uploaded"] = EventCounters.uploadedEvents
            this["total"] = EventCounters.totalEvents
            this["uid"] = AnalyticsRuntime.getString("uid") ?: ""
            this["fid"] = AnalyticsRuntime.getString("firebaseId") ?: ""
            this["method"] = "start"
            this["server"] = EventCounters.server
        }
        val event = EventItem(eventName = "session_active", eventType = "success", params = map)

        val entity =
            AnalyticsRuntime.buildEntity(event, 5)

        // The single entity is wrapped in a list so the body has the same JSON array shape as a
        // batch upload.
        val data = JsonSerializer.toJson(listOf(entity))
        // SessionActiveCallback is given the boolean result of the upload.
        val reported = fl.c(
            fl.f(guruRepository.uploadEvents(data)) { success: Boolean -> success },
            SessionActiveCallback(entity)
        )
        // on failure the report is retried by the SessionActive worker
        fl.j_2(fl.h(reported) { dispatchActiveWorker() }, ol.a_2.c)
            .a(zk.i_2(xk.a_2.d, xk.a_2.e))
    }


    //封装一个不阻塞的数据上传
    fun uploadEvents(limit: Int): bl.e<List<EventRecord>> {
        // Throws NullPointerException if the database singleton has not been created before an
        // upload is requested.
        val database = GuruAnalyticsDatabase.instance!!.eventDao()
        // Records that an upload was attempted; NetworkAvailabilityCheck reads this flag for its
        // ignoreNet value.
        EventCounters.uploadTriggered = true
        UploadLogger.logDebug("uploadEvents: $limit")
        // The lambda given the count loads rows for that count. The next lambda calls
        // deleteOverflow with the constructor's limit, not this method's parameter, and only when
        // that field is positive, then passes the loaded list on.
        val pending = bl.a0_2(bl.u_2(bl.t_2(limit)) { count: Int ->
            database.loadEvents(count)
        }) { events: List<EventRecord> ->
            if (this.limit > 0) database.deleteOverflow(this.limit)
            events
        }
        val nonEmpty = bl.i_2(pending) { events: List<EventRecord> -> events.isNotEmpty() }
        val scheduled = bl.g0_2(nonEmpty, uploadScheduler, true)
            .e(logScheduler)
            .b { uploading.set(false) }
        // A failed upload maps to an empty list, so the non-empty test that follows separates
        // failed uploads from confirmed ones, and only confirmed batches reach
        // UploadedEventsHandler to be marked uploaded.
        val uploaded = bl.l(scheduled) { events: List<EventRecord> ->
            fl.f(
                fl.c(
                    guruRepository.uploadEvents(JsonSerializer.toJson(events)),
                    UploadSuccessHandler(this, events)
                )
            ) { success: Boolean -> if (success) events else emptyList() }
        }
        val confirmed = bl.i_2(uploaded) { events: List<EventRecord> -> events.isNotEmpty() }
        return bl.e(confirmed, UploadedEventsHandler(database))
    }


}
