/*
 * Runnable that forwards one core error callback, its code and errorInfo, to Dart as
 * onAnalyticsCallback on the plugin channel.
 */
package guru.analytics.flutter

import kotlin.collections.mapOf

class AnalyticsCallback(
    private val plugin: GuruAnalyticsPlugin,
    private val code: Int,
    private val errorInfo: String,
) : Runnable {
    override fun run() {
        plugin.channel.invokeMethod(
            "onAnalyticsCallback",
            mapOf(
                "code" to code,
                "errorInfo" to errorInfo,
            )
        )
    }

}
