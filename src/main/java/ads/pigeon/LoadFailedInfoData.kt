/*
 * A failed load as the load-failed event carries it to Dart: engine, platform, type, unit and the
 * error map. AdLoadFailed reads it as key, the same map.
 */
package ads.pigeon

data class LoadFailedInfoData(val data: Map<String, Any?>) {
    val key: Map<String, Any?> get() = data
}
