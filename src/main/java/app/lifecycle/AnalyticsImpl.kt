/*
 * The analytics core. initialize keeps the settings the workers need, opens the event store,
 * builds the EventEngine, starts its upload daemon after the given delay and reports the session
 * as active. Events go through the sink's executor, so they are recorded in the order they were
 * logged, with the identifiers and user properties set before them. Initializing again replaces
 * the engine with one built from the new settings.
 */
package app.lifecycle

import android.content.Context
import android.net.Uri
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.prefs.AnalyticsSettings
import com.google.gson.Gson
import di.ConnectivityHelper
import guru.analytics.core.AnalyticsCore
import guru.analytics.event.EventParams
import guru.analytics.stats.AnalyticsStats
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.model.EventItem
import guru.core.analytics.data.model.GuruAnalyticsAuditSnapshot
import guru.core.analytics.impl.AnalyticsWorker
import guru.core.analytics.impl.EventEngine
import guru.core.analytics.impl.EventSink
import logging.AppLogger
import network.DnsResolver
import report.ErrorLogHolder
import runtime.AnalyticsRuntime
import session.SessionStarter
import stats.EventCounters
import tracking.AnalyticsSessionLifecycleTracker
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class AnalyticsImpl : AnalyticsCore() {

    /**
     * initialized is set only after engine is assigned, so a thread that sees initialized as true
     * also sees the new engine.
     */
    @Volatile
    private var initialized = false

    @Volatile
    private var engine: EventEngine? = null

    /**
     * The flag lives here as well as on the engine, so a value set before initialize, or between
     * two initialize calls, is copied onto the next engine.
     */
    @Volatile
    private var enableUpload = true

    /**
     * useCronet is read only by getAuditSnapshot.
     */
    private var useCronet = false

    override fun isInitialized(): Boolean = initialized

    override fun initialize(
        context: Context,
        batchLimit: Int?,
        uploadPeriodInSeconds: Long?,
        delayedInSeconds: Long?,
        eventExpiredInDays: Int?,
        debug: Boolean,
        testMode: Boolean,
        eventHandlerCallback: ((code: Int, errorInfo: String) -> Unit)?,
        autoUpload: Boolean,
        baseUrl: String?,
        xAppId: String?,
        xDeviceInfo: String?,
        enabledCronet: Boolean?,
        uploadIpAddress: List<String>?,
        dnsMode: Int?,
        guruSdkVersion: String,
    ) {
        val ctx = context.applicationContext
        // compareAndSet plants the SessionStarter at most once per process, even when initialize
        // runs again or on two threads at the same time.
        if (AnalyticsSessionLifecycleTracker.started.compareAndSet(false, true)) {
            AppLogger.plant(SessionStarter(ctx, debug))
        }
        AppLogger.log("initialize $guruSdkVersion baseUrl:$baseUrl batchLimit:$batchLimit period:$uploadPeriodInSeconds")
        // Any previous engine is released before its replacement is built; on the first call
        // engine is null and nothing happens.
        engine?.release()
        // The callback is replaced on every call, and passing null clears the one set before.
        ErrorLogHolder.instance.callback = eventHandlerCallback
        useCronet = enabledCronet ?: false

        val settings = AnalyticsSettings.getInstance(ctx)
        settings.baseUrl = baseUrl
        // The addresses are stored as one string, so ["a", "b"] becomes "a|b"; a null list stores
        // null.
        settings.uploadIpAddress = uploadIpAddress?.joinToString("|")
        settings.useCompositeDns = dnsMode ?: 0

        // The returned instance is not kept; the call only makes sure the database singleton
        // exists before the engine is built.
        GuruAnalyticsDatabase.getInstance(ctx)
        AnalyticsRuntime.initialize(ctx)
        EventSink.preferencesManager = settings
        EventSink.connectivityProvider = ConnectivityHelper.getInstance(ctx)
        // The lifetime counters resume from the values saved in settings, and a missing value
        // starts at 0.
        EventCounters.totalEvents = settings.totalEventCount ?: 0
        EventCounters.uploadedEvents = settings.uploadedCount ?: 0
        EventCounters.dnsMode = dnsMode ?: 0

        DnsResolver.compositeDns = dnsMode ?: 0
        // A missing app id or device info is sent as an empty header value rather than leaving the
        // header out.
        DnsResolver.headers = mapOf("X-APP-ID" to (xAppId ?: ""), "X-DEVICE-INFO" to (xDeviceInfo ?: ""))
        DnsResolver.setUploadIpAddresses(uploadIpAddress ?: emptyList())
        val endpoint = DnsResolver.resolveEndpoint(ctx, baseUrl?.let { Uri.parse(it) })

        // Unset options fall back to 25 events per batch, a 45 second upload period and 7 days
        // before events expire.
        val newEngine = EventEngine(ctx, batchLimit ?: 25, uploadPeriodInSeconds ?: 45L, eventExpiredInDays ?: 7, endpoint)
        newEngine.enabled = enableUpload
        EventEngine.released = false
        engine = newEngine
        initialized = true

        // When autoUpload is false, initialize does not schedule startWork.
        if (autoUpload) {
            val delay = delayedInSeconds ?: 0L
            // The same delay is used twice: with delayedInSeconds 10, startWork(10) runs 10
            // seconds after this call, and a null delay starts it at once with 0.
            EventEngine.uploadScheduler.scheduleDirect({ newEngine.startWork(delay) }, delay, TimeUnit.SECONDS)
        }
        // The session is reported active whether or not uploading was scheduled.
        newEngine.reportSessionActive()
        enqueueAnalyticsWorker(ctx)
    }

    /** AnalyticsWorker uploads what is left when the app is not running. */
    private fun enqueueAnalyticsWorker(context: Context) {
        // 15 minutes is the shortest interval WorkManager allows for periodic work, and the worker
        // runs only while a network connection is available.
        val request = PeriodicWorkRequest.Builder(AnalyticsWorker::class.java, 15L, TimeUnit.MINUTES)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        try {
            // KEEP leaves an existing "AnalyticsWorker" schedule as it is, so calling initialize
            // again does not restart its period.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("AnalyticsWorker", ExistingPeriodicWorkPolicy.KEEP, request)
        } catch (e: Throwable) {
            // A failure to enqueue is logged and swallowed, so initialize still completes.
            AppLogger.tag("AnalyticsImpl").error("enqueue AnalyticsWorker error: $e")
        }
    }

    /**
     * The flag is stored even while no engine exists, and then it takes effect when initialize
     * builds one.
     */
    override fun setEnableUpload(enableUpload: Boolean) {
        this.enableUpload = enableUpload
        engine?.enabled = enableUpload
    }

    override fun isUploadEnabled(): Boolean = enableUpload

    /**
     * Each identifier setter writes its value under a fixed key, replacing any earlier value.
     */
    override fun setUid(uid: String) = AnalyticsRuntime.putString("uid", uid)

    override fun setDeviceId(deviceId: String) = AnalyticsRuntime.putString("deviceId", deviceId)

    override fun setAdId(adId: String) = AnalyticsRuntime.putString("adId", adId)

    override fun setScreen(screen: String) = AnalyticsRuntime.putString("screen", screen)

    override fun setAdjustId(adjustId: String) = AnalyticsRuntime.putString("adjustId", adjustId)

    override fun setFirebaseId(firebaseId: String) = AnalyticsRuntime.putString("firebaseId", firebaseId)

    override fun setAppsflyerId(appsflyerId: String) = AnalyticsRuntime.putString("appsflyerId", appsflyerId)

    override fun getStatistic(): AnalyticsStats =
        AnalyticsStats(EventCounters.totalEvents, EventCounters.uploadedEvents)

    override fun setUserProperty(name: String, value: String) {
        // The update runs on the same executor that delivers events, so events logged after this
        // call see the new property.
        EventSink.executor.execute {
            // The name/value pair goes into the current user-property map, replacing any earlier
            // value for the same name.
            val properties = AnalyticsRuntime.userProperties.get() as ConcurrentHashMap<String, String>?
                ?: ConcurrentHashMap<String, String>().also { AnalyticsRuntime.userProperties.set(it) }
            properties.put(name, value)
        }
    }

    override fun getAuditSnapshot(): String {
        // The engine is read once, so every field in the snapshot comes from the same engine even
        // if initialize replaces it meanwhile; with no engine the engine-based fields report
        // false.
        val current = engine
        return Gson().toJson(
            GuruAnalyticsAuditSnapshot(
                initialized = initialized,
                engineInitialized = current != null,
                useCronet = useCronet,
                eventDispatcherStarted = (current?.dispatcher?.size() ?: 0) > 0,
                fgHelperInitialized = current?.networkMonitor?.initialized ?: false,
                connectionState = EventCounters.networkAvailable,
                total = EventCounters.totalEvents,
                deleted = EventCounters.pendingCount,
                uploaded = EventCounters.uploadedEvents,
                sessionUploaded = EventCounters.sessionUploadedEvents,
                sessionDeleted = EventCounters.deletedCount,
                sessionTotal = EventCounters.sessionTotalEvents,
                uploadReady = (current?.enabled ?: false) && EventCounters.networkAvailable,
                dnsMode = EventCounters.dnsMode,
                serverIp = EventCounters.server,
            )
        )
    }

    override fun zipLogs(context: Context): File? {
        // Only regular files directly in the log directory are zipped; if the directory cannot be
        // listed, the list is empty.
        val logs = SessionStarter.logDir(context).listFiles()?.filter { it.isFile }.orEmpty()
        // With no log files the method returns null and does not create a zip.
        if (logs.isEmpty()) return null
        return try {
            // The zip is written to a fixed name in the cache directory, so each call overwrites
            // the previous archive.
            val zip = File(context.cacheDir, "guru_analytics_logs.zip")
            // use closes the zip stream, and each inner use closes its log file, even when copying
            // throws.
            ZipOutputStream(zip.outputStream()).use { out ->
                for (log in logs) {
                    out.putNextEntry(ZipEntry(log.name))
                    log.inputStream().use { it.copyTo(out) }
                    out.closeEntry()
                }
            }
            zip
        } catch (e: Exception) {
            AppLogger.tag("AnalyticsImpl").error("zipLogs error: $e")
            // Any exception while zipping is logged and reported as a null result instead of a
            // file.
            null
        }
    }

    override fun logEvent(
        eventName: String,
        category: String?,
        label: String?,
        value: Number?,
        params: Map<String, Any?>?,
        eventParams: EventParams,
    ) {
        // Keys are inserted as category, label, value and then params, so a params entry with the
        // same key wins; for example, params {"label": "x"} replaces the label argument.
        val all = LinkedHashMap<String, Any?>()
        category?.let { all["category"] = it }
        label?.let { all["label"] = it }
        value?.let { all["value"] = it }
        params?.let { all.putAll(it) }
        val item = EventItem(eventName, null, all)
        // Delivery is queued on the sink executor, so events are recorded in the order logEvent
        // was called.
        EventSink.executor.execute { EventSink.deliverEvent(item, eventParams) }
    }
}
