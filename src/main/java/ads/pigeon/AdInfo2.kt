/*
 * An ad as events carry it to Dart: the string-keyed map AdEventForwarder.adToMap builds. The events
 * read it as data, key or id, all the same map.
 */
package ads.pigeon

data class AdInfo2(val data: Map<String, Any?>) {
    val key: Map<String, Any?> get() = data
    val id: Map<String, Any?> get() = data
}
