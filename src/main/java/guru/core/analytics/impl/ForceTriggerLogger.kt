/*
 * Logs the scene name of a forced upload trigger through UploadLogger's debug channel.
 */
package guru.core.analytics.impl

object ForceTriggerLogger : (String) -> Unit {
    override fun invoke(scene: String) {
        EventEngine.UploadLogger.logDebug("Force Trigger: $scene")
    }
}
