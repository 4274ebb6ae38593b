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
import android.os.SystemClock
import app.lifecycle.AppLifecycleMonitor
import app.lifecycle.IndexedTask
import di.ConnectivityHelper
import serialization.JsonSerializer
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.model.EventItem
import guru.analytics.core.AnalyticsCore
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.AppLogger
import network.ResolvedEndpoint
import report.ErrorCode
import report.ErrorLogHolder
import uh.EventRecord
import app.prefs.AnalyticsSettings
import stats.EventCounters
import runtime.AnalyticsRuntime
import timing.ServerClock
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class EventEngine(
    private val context: Context,
    private val batchSize: Int,
    private val uploadPeriodInSeconds: Long,
    private val eventExpiredInDays: Int,
    private val guruRepository: ResolvedEndpoint,
) {

    private val preferencesManager by lazy { AnalyticsSettings.getInstance(context) }
    val connectivityProvider by lazy { ConnectivityHelper.getInstance(context) }
    val networkMonitor = AppLifecycleMonitor(context)

    val dispatcher = CompositeDisposable()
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
                AppLogger.tag("UploadEvents").error(message, *args)
            }
        }

        fun logDebug(message: String, vararg args: Any?) {
            if (AnalyticsCore.getInstance().isUploadEnabled()) {
                AppLogger.tag("UploadEvents").debug(message, *args)
            }
        }

        fun logEvent(entity: EventRecord) {
            val dateStr = dateFormat.format(entity.timestamp)

            val logInfo = "[$dateStr] ${entity.eventName} ${entity.content}"
            AppLogger.tag("UploadEvents").info(logInfo)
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
        val logScheduler = Schedulers.from(Executors.newSingleThreadExecutor())
        val uploadScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

        /** Set when an engine is released; a released engine starts no retry. */
        @Volatile
        var released: Boolean = false

        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    }

    /**
     * Enqueues ActiveWorker as unique work named SessionActive with KEEP, so a call while that
     * work is still pending or running adds nothing; the job waits 5 seconds, needs a connected
     * network and retries with a linear 1-minute backoff.
     */
    fun dispatchActiveWorker() {
        AppLogger.debug("dispatchActiveWorker...")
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
            AppLogger.tag("EventEngine").error("dispatchActiveWorker error: $e")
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
        val reported = guruRepository.uploadEvents(data).map { success: Boolean -> success }
            .doOnSuccess(SessionActiveCallback(entity))
        // on failure the report is retried by the SessionActive worker
        reported.doOnError { if (!released) dispatchActiveWorker() }.subscribeOn(Schedulers.io())
            .onErrorReturn { e -> sessionStartError(e) }
            .subscribe()
    }


    //封装一个不阻塞的数据上传
    fun uploadEvents(limit: Int): Flowable<List<EventRecord>> {
        // Throws NullPointerException if the database singleton has not been created before an
        // upload is requested.
        val database = GuruAnalyticsDatabase.instance!!.eventDao()
        // Records that an upload was attempted; NetworkAvailabilityCheck reads this flag for its
        // ignoreNet value.
        EventCounters.uploadTriggered = true
        UploadLogger.logDebug("uploadEvents: $limit")
        // The lambda given the count loads rows for that count. The next lambda calls
        // deleteOverflow with eventExpiredInDays, only when that is positive, then passes the
        // loaded list on.
        val pending = Flowable.just(limit).map { count: Int ->
            database.loadEvents(count)
        }.map { events: List<EventRecord> ->
            if (eventExpiredInDays > 0) database.deleteOverflow(eventExpiredInDays)
            events
        }
        val nonEmpty = pending.filter { events: List<EventRecord> -> events.isNotEmpty() }
        val scheduled = nonEmpty.subscribeOn(uploadScheduler, true)
            .observeOn(logScheduler)
        // A failed upload maps to an empty list, so the non-empty test that follows separates
        // failed uploads from confirmed ones, and only confirmed batches reach
        // UploadedEventsHandler to be marked uploaded.
        val uploaded = scheduled.flatMapSingle { events: List<EventRecord> ->
            guruRepository.uploadEvents(JsonSerializer.toJson(events))
                .doOnSuccess(UploadSuccessHandler(this, events))
                .map { success: Boolean -> if (success) events else emptyList() }
        }
        val confirmed = uploaded.filter { events: List<EventRecord> -> events.isNotEmpty() }
        return confirmed.doOnNext(UploadedEventsHandler(database))
            .doFinally { uploading.set(false) }
    }

    /** One batch for the worker: true when it was uploaded and marked. */
    fun uploadEvents(): Flowable<Boolean> = uploadEvents(batchSize).map { it.isNotEmpty() }

    /**
     * Deletes the events older than the retention days; gives deleteExpired's pair, or (-1, -1)
     * when that fails.
     */
    fun validateEvents(): Pair<Int, Int> =
        Flowable.create<Pair<Int, Int>>({ emitter ->
            // A positive offset means the clock is synced against elapsed realtime.
            val timeOffset = ServerClock.elapsedOffset
            // Without a positive offset, the wall clock is used instead, so expiry follows the
            // device's own time.
            val currentTimeMillis = if (timeOffset > 0) {
                SystemClock.elapsedRealtime() + timeOffset
            } else {
                System.currentTimeMillis()
            }
            // eventExpiredInDays counts days of 86,400,000 ms each; for example 7 at time
            // 1,000,000,000 gives 1,000,000,000 − 604,800,000 = 395,200,000, and events older than
            // that are deleted.
            val expireBefore = currentTimeMillis - (eventExpiredInDays * 86400000L)
            AppLogger.debug("validateEvents $currentTimeMillis $expireBefore ${eventExpiredInDays}")
            // The database must be created before subscription; a null instance throws
            // NullPointerException here.
            val database = GuruAnalyticsDatabase.instance!!
            val expiredResult = database.eventDao().deleteExpired(expireBefore)
            // The second element of the pair returned by deleteExpired carries the number of deleted
            // rows.
            val expiredCount = (expiredResult.second as Number).toInt()

            // Counters and the report are updated only when rows were deleted; the result is emitted
            // in every case, including zero.
            if (expiredCount > 0) {
                // A missing stored total counts as 0; for example a stored 5 plus 3 expired writes 8
                // to the preference and to pendingCount, and deletedCount grows by 3.
                val existingEntities = getPreferences().allDeleteCount ?: 0
                val totalDeletedCount = existingEntities + expiredCount
                getPreferences().allDeleteCount = totalDeletedCount
                EventCounters.pendingCount = totalDeletedCount
                EventCounters.deletedCount += expiredCount
                val reportingValues = Pair("expiredCount", expiredResult.second)
                val reportingValues2 = Pair("allDeleteCount", getPreferences().allDeleteCount)
                // The report carries the expired count and the total re-read from the preferences
                // after the update.
                val params = mapOf(reportingValues, reportingValues2)
                ErrorLogHolder.instance.report(ErrorCode.DELETE_EXPIRED, params)
            }

            emitter.onNext(expiredResult)
        }, BackpressureStrategy.BUFFER)
            .onErrorReturn { o ->
                val iecError = o as Throwable
                // Reports the throwable's message under ERROR_DELETE_EXPIRED; the message may be null.
                ErrorLogHolder.instance.report(ErrorCode.ERROR_DELETE_EXPIRED, iecError.message)
                // Returns the pair (-1, -1) instead of a real result, so the error is absorbed rather
                // than rethrown.
                Pair(-1, -1)
            }
            .blockingFirst()

    /**
     * Starts the upload daemon: pending events are recorded first, then every trigger (a tick
     * after 5 s and every uploadPeriodInSeconds seconds, or a forced trigger from EventSink) uploads
     * one batch while NetworkAvailabilityCheck allows it.
     */
    fun startWork(startUploadDelayInSecond: Long) {
        // IndexedTask(0) is queued on the sink's executor before the pipeline below is
        // built and subscribed.
        EventSink.executor.execute(IndexedTask(0))
        AppLogger.log("startWork")
        // The timeout read here is used both in the log line and as the interval period
        // below, with TimeUnit.SECONDS as its unit.
        val timeout = uploadPeriodInSeconds
        UploadLogger.logDebug("pollEvents()!! $timeout " + batchSize)
        val unit = TimeUnit.SECONDS
        // Both interval values are clamped with coerceAtLeast(0L), so an uploadPeriodInSeconds of
        // -3 becomes 0 and a value of 5 stays 5.
        val trigger = Flowable.interval(5L.coerceAtLeast(0L), timeout.coerceAtLeast(0L), unit, Schedulers.computation())
        // Events are taken from the shared topic as a flowable built with the DROP overflow
        // strategy, each logged as a forced trigger.
        val events = EventSink.eventSubject.toFlowable(BackpressureStrategy.DROP).map(ForceTriggerLogger)
        val combined = Flowable.combineLatest(trigger, events, NetworkAvailabilityCheck(this))
        val dispatchable = combined.flatMap { allowed: Boolean ->
            if (allowed && uploading.compareAndSet(false, true)) {
                uploadEvents(batchSize).onErrorReturn { e ->
                    UploadLogger.logError("uploadEvents error: $e")
                    emptyList()
                }
            } else {
                Flowable.empty()
            }
        }
        // Subscribing starts the flow. The subscriber is then added to dispatcher, so the engine
        // keeps a reference to it.
        dispatcher.add(dispatchable.subscribe())
        AppLogger.log("UploadEventDaemon started!!")
        ErrorLogHolder.instance.report(ErrorCode.STATE_START_WORK, mapOf(Pair("startUploadDelayInSecond", startUploadDelayInSecond)))
    }

    /** Stops this engine's upload daemon. */
    fun release() {
        released = true
        dispatcher.clear()
    }

    fun retryStart() {
        dispatchActiveWorker()
    }

    /** What a failed session_active report comes to: reported, retried unless released, false. */
    private fun sessionStartError(e: Throwable): Boolean {
        AppLogger.debug("active error! $e")
        // The error is logged and reported under the session-start code before the release
        // check, so a report is made even after the engine is released.
        ErrorLogHolder.instance.report(ErrorCode.ERROR_SESSION_START_ERROR, e.message)
        // A retry is started only while the engine has not been released.
        if (!released) {
            retryStart()
        }
        // Always returns false, whether or not a retry was started.
        return false
    }


}
