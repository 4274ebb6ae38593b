/*
 * Decides whether an upload may go ahead. It returns true only when EventEngine.enabled is set and
 * the active network reports a wifi, mobile or ethernet type. The network result is stored in
 * EventCounters.networkAvailable, which is also the fallback when querying ConnectivityManager
 * throws.
 */
package guru.core.analytics.impl

import di.ConnectivityHelper
import stats.EventCounters

class NetworkAvailabilityCheck(private val engine: EventEngine) :
    (Long, Unit) -> Boolean {
    override fun invoke(time: Long, signal: Unit): Boolean {
        val result = try {
            val activeInfo = engine.connectivityProvider.connectivityManager
                .activeNetwork //获取活动的网络信息
            val networkType =
                ConnectivityHelper.getNetworkTypes(engine.connectivityProvider.connectivityManager
                    .getNetworkCapabilities(activeInfo))
            networkType.contains("wifi") || networkType.contains("mobile") || networkType.contains(
                "ethernet"
            )
        } catch (e: Throwable) {
            EventEngine.UploadLogger.logError("networkAvailable error: $e")
            EventCounters.networkAvailable
        }.also {
            EventCounters.networkAvailable = it
        }

        // This is float division, so zero recorded events gives NaN (0/0) or Infinity rather than
        // an exception.
        val f =
            EventCounters.sessionUploadedEvents.toFloat() / EventCounters.sessionTotalEvents
        val ignoreNet =
            (!EventCounters.uploadTriggered && (f < 0.6))
        EventEngine.UploadLogger.logDebug(
            "enableUpload:${engine.enabled} && (network:$result || ignoreAvailable: (${ignoreNet})[uploaded(${EventCounters.uploadedEvents}) / total(${EventCounters.totalEvents}) = ${f}])"
        )

        return engine.enabled && result
    }
}
