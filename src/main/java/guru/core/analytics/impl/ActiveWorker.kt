/*
 * Background work that sends one "session_active" event directly to the resolved upload endpoint.
 * It first starts the shared session logger if no worker has yet, initializes the runtime, and
 * builds the event from the shared counters and stored ids. It then reads DNS and address settings
 * to resolve the endpoint and sends the serialized record. Only after a successful send is the
 * record passed to EventEngine and the session marked active; any failure asks WorkManager to retry.
 */
package guru.core.analytics.impl

import android.content.Context
import android.net.Uri
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import guru.core.analytics.data.model.EventItem
import io.reactivex.Single
import logging.AppLogger
import network.DnsResolver
import network.ResolvedEndpoint
import app.prefs.AnalyticsSettings
import report.ErrorCode
import report.ErrorLogHolder
import runtime.AnalyticsRuntime
import serialization.JsonSerializer
import session.SessionStarter
import stats.EventCounters
import tracking.AnalyticsSessionLifecycleTracker

class ActiveWorker(val context: Context, workerParams: WorkerParameters) :
    RxWorker(context.applicationContext, workerParams) {

    companion object {
        const val CODE = 0
    }

    override fun createWork(): Single<ListenableWorker.Result> {
        val ctx = context

        // compareAndSet flips the flag shared with AnalyticsWorker in one atomic step, so only the
        // first worker to run plants SessionStarter.
        if (AnalyticsSessionLifecycleTracker.started.compareAndSet(false, true)) {
            AppLogger.plant(SessionStarter(ctx, true))
        }

        AppLogger.log("Active OnWork...")
        AnalyticsRuntime.initialize(ctx)
        // Missing uid or firebaseId prefs are sent as empty strings rather than left out.
        val ep =
            EventItem(
                "session_active",
                "success", params = mapOf(
                    "uploaded" to EventCounters.uploadedEvents,
                    "total" to EventCounters.totalEvents,
                    "uid" to (AnalyticsRuntime.getString("uid") ?: ""),
                    "fid" to (AnalyticsRuntime.getString("firebaseId") ?: ""),
                    "method" to "worker",
                    "server" to EventCounters.server
                )
            )

        // The same record is serialized for the send and, after success, handed to
        // EventEngine.logEvent.
        val eventRecord = AnalyticsRuntime.buildEntity(ep, 5)

        val json = JsonSerializer.toJson(listOf(eventRecord))

        val settings = AnalyticsSettings.getInstance(ctx)
        // An unset composite-DNS setting counts as 0. The value goes to both the resolver and the
        // shared counters so they agree on the mode.
        val useCompositeDns = settings.useCompositeDns ?: 0
        DnsResolver.compositeDns = useCompositeDns
        EventCounters.dnsMode = useCompositeDns
        val baseUrl = settings.baseUrl
        // A valid http(s) base url is used directly; otherwise fall back to the stored upload addresses.
        val resolved : ResolvedEndpoint = run {
            if (baseUrl != null) {
                try {
                    // Any scheme starting with "http" takes the direct path. A parse failure is
                    // only logged and falls through to the stored addresses.
                    val scheme = Uri.parse(baseUrl).scheme
                    if (scheme != null && scheme.startsWith("http")) {
                        return@run DnsResolver.resolveEndpoint(ctx, Uri.parse(baseUrl))
                    }
                } catch (e: Throwable) {
                    AppLogger.warn("""[Worker] Invalid base url: $baseUrl""")
                }
            }
            // Addresses are stored as one string split on '|', so "a|b" yields two entries. Since
            // split always returns at least one entry, only a null setting skips the update.
            val uploadIpAddress = settings.uploadIpAddress?.split("|")
            if (!uploadIpAddress.isNullOrEmpty()) {
                DnsResolver.setUploadIpAddresses(uploadIpAddress)
            }
            AppLogger.tag("ActiveWorker")
                .info("baseUrl: $baseUrl useCompositeDns: ${useCompositeDns} uploadIpAddress:$uploadIpAddress")
            // Null means no base url is given, and the resolver uses whatever addresses it already
            // holds.
            DnsResolver.resolveEndpoint(ctx, null)
        }

        // Send errors become retry. Because doOnSuccess runs inside the chain, an exception in it
        // also turns into retry.
        return resolved.uploadEvents(json)
            .map { ListenableWorker.Result.success() }
            .doOnSuccess {
                AppLogger.debug("active success! $it")
                EventEngine.UploadLogger.logEvent(eventRecord)
                ErrorLogHolder.instance.report(ErrorCode.EVENT_SESSION_ACTIVE, null)
                EventEngine.sessionActive = true
            }
            .onErrorReturn { ListenableWorker.Result.retry() }
    }
}
