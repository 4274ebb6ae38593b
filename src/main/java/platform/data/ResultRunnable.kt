/*
 * Answers one of two queries that take no arguments, the mode given at construction picking it:
 * whether the screen has a display cutout, or the IAB TCF purpose consents string that the consent
 * form stored in the default shared preferences ("" before any consent).
 */
package platform.data

import android.preference.PreferenceManager
import io.flutter.plugin.common.MethodChannel.Result

/** mode 0 is the cutout query; any other value the purpose consents. */
internal class ResultRunnable(
    private val plugin: PlatformDataPlugin,
    private val result: Result,
    private val mode: Int,
) : Runnable {
  override fun run() {
    when (mode) {
      0 -> result.success(plugin.isCutoutScreen())
      else -> {
        val activity = plugin.activity
        if (activity == null) {
          result.error("no_activity", "PlatformData requires a foreground activity", null)
          return
        }
        @Suppress("DEPRECATION")
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        result.success(prefs.getString("IABTCF_PurposeConsents", "") ?: "")
      }
    }
  }
}
