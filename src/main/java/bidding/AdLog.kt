/*
 * Logs the steps of an ad load (start, loaded, failed) and tracks each as an analytics event with
 * every EventCallback in ListenerRegistry; FusionAdsSdk.initialize registers the plugin's, which
 * hands it on to Dart. The request a load starts with is only logged.
 */
package bidding

import ad.strategy.EventCallback
import ad.strategy.ListenerRegistry
import guru.ads.fusion.engine.AdType
import logging.Logger2

object AdLog {
    fun logLoadStart(faUnitId: String, adType: AdType, aggregatorId: String, adUnitId: String, request: Any?) {
        Logger2.d("AdLog", "load start $adType $aggregatorId $adUnitId $request")
        track("ad_load_start", faUnitId, adType, aggregatorId, adUnitId)
    }

    fun logLoaded(faUnitId: String, adType: AdType, networkName: String?, aggregatorId: String, adUnitId: String, duration: Long) {
        Logger2.d("AdLog", "loaded $adType $aggregatorId $adUnitId from $networkName in $duration ms")
        track(
            "ad_loaded", faUnitId, adType, aggregatorId, adUnitId,
            "network_name" to (networkName ?: "unknown"), "duration" to duration
        )
    }

    fun logLoadFailed(faUnitId: String, adType: AdType, aggregatorId: String, adUnitId: String, duration: Long, errorCode: Int) {
        Logger2.d("AdLog", "load failed $adType $aggregatorId $adUnitId in $duration ms: $errorCode")
        track(
            "ad_load_failed", faUnitId, adType, aggregatorId, adUnitId,
            "duration" to duration, "error_code" to errorCode
        )
    }

    private fun track(
        name: String, faUnitId: String, adType: AdType, aggregatorId: String, adUnitId: String,
        vararg extra: Pair<String, Any>
    ) {
        val params = mapOf(
            "fa_unit_id" to faUnitId,
            "ad_type" to adType.name,
            "aggregator_id" to aggregatorId,
            "ad_unit_id" to adUnitId,
            *extra
        )
        val callbacks = ListenerRegistry.listeners.filterIsInstance<EventCallback>()
        callbacks.forEach { it.trackEvent(name, params) }
    }
}
