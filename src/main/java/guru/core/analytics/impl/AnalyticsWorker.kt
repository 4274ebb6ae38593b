/*
 * Background work that validates and uploads stored analytics events through an EventEngine, but
 * only while the analytics facade is not yet initialized. In that case it creates the database and
 * runtime and applies the DNS and address settings to resolve the endpoint. It then runs
 * validation on EventEngine.uploadScheduler, logs the counts, and streams the upload results. When
 * the facade is already initialized, it reports success at once and touches no events.
 */
package guru.core.analytics.impl

import android.content.Context
import android.net.Uri
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import guru.analytics.core.AnalyticsCore
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import io.reactivex.Single
import logging.AppLogger
import network.DnsResolver
import network.ResolvedEndpoint
import app.prefs.AnalyticsSettings
import runtime.AnalyticsRuntime
import session.SessionStarter
import stats.EventCounters
import tracking.AnalyticsSessionLifecycleTracker

// Executes analytics event publishing work.
class AnalyticsWorker(val context: Context, workerParams: WorkerParameters) :
    RxWorker(context.applicationContext, workerParams) {

    companion object {
        const val CODE = 0
    }

    override fun createWork(): Single<ListenableWorker.Result> {
        val ctx = context

        // This flag is shared with ActiveWorker, so whichever worker runs first plants the session
        // logger.
        if (AnalyticsSessionLifecycleTracker.started.compareAndSet(false, true)) {
            AppLogger.plant(SessionStarter(ctx, true))
        }

        // True when the facade's lazy instance is already initialized; that case returns success
        // without any database or upload work.
        val forceUpload = AnalyticsCore.lazyInstance.isInitialized()
        AppLogger.log("OnWork..forceUpload:$forceUpload")

        return if (forceUpload) {
            Single.just(ListenableWorker.Result.success())
        } else {

            GuruAnalyticsDatabase.getInstance(ctx)
            AnalyticsRuntime.initialize(ctx)
            AppLogger.log("OnWork..initialized")

            val active = EventEngine.sessionActive
            val settings = AnalyticsSettings.getInstance(ctx)
            val useCompositeDns = settings.useCompositeDns ?: 0
            DnsResolver.compositeDns = useCompositeDns
            EventCounters.dnsMode = useCompositeDns
            val baseUrl = settings.baseUrl
            AppLogger.tag("AnalyticsWorker")
                .info("baseUrl: $baseUrl useCompositeDns: ${useCompositeDns}")

            // A valid http(s) base url is used directly; otherwise fall back to the stored upload addresses.
            val resolved : ResolvedEndpoint = run {
                if (baseUrl != null) {
                    try {
                        val scheme = Uri.parse(baseUrl).scheme
                        if (scheme != null && scheme.startsWith("http")) {
                            return@run DnsResolver.resolveEndpoint(ctx, Uri.parse(baseUrl))
                        }
                    } catch (e: Throwable) {
                        AppLogger.warn("""[Worker] Invalid base url: $baseUrl""")
                    }
                }
                // As in ActiveWorker, split always returns at least one entry, so only a null
                // setting leaves the resolver's addresses unchanged.
                val uploadIpAddress = settings.uploadIpAddress?.split("|")
                if (!uploadIpAddress.isNullOrEmpty()) {
                    DnsResolver.setUploadIpAddresses(uploadIpAddress)
                }
                DnsResolver.resolveEndpoint(ctx, null)
            }
            // The numeric arguments are passed positionally to EventEngine. The endpoint resolved
            // above is the one it uploads to.
            val eventWorkLoop = EventEngine(
                ctx,
                25,
                45L,
                7,
                resolved
            )

            // If validateEvents throws, the result becomes Pair(0, 0), so uploading still runs.
            // The pair is only logged; flatMap ignores it. toList waits for the upload stream to
            // complete, and false results are filtered out first, so the worker succeeds however
            // many uploads failed. It retries only when the stream itself errors.
            Single.create<Pair<Int, Int>> { emitter ->
                emitter.onSuccess(eventWorkLoop.validateEvents())
            }
                .subscribeOn(EventEngine.uploadScheduler)
                .onErrorReturn { Pair(0, 0) }
                .doOnSuccess(ValidateEventsCallback)
                .toFlowable()
                .flatMap { eventWorkLoop.uploadEvents() }
                .filter { it }
                .toList()
                .map { ListenableWorker.Result.success() }
                .onErrorReturn { ListenableWorker.Result.retry() }
        }
    }
}
