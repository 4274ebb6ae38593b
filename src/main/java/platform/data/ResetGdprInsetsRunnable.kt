/*
 * Runs one of two unrelated requests, the constructor's argument order picking the mode: resetting
 * the stored consent so the next request_gdpr asks again, or the display cutout's safe insets.
 */
package platform.data

import android.os.Build
import guru.core.consent.gdpr.GdprHelper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.Result
import logging.LogHolder

internal class ResetGdprInsetsRunnable private constructor(
    private val mode: Int,
    private val plugin: PlatformDataPlugin,
    private val call: MethodCall?,
    private val result: Result,
) : Runnable {
  /** Mode 0: reset the stored consent. */
  constructor(plugin: PlatformDataPlugin, call: MethodCall, result: Result) : this(0, plugin, call, result)

  /** Mode 1: the display cutout's safe insets. */
  constructor(plugin: PlatformDataPlugin, result: Result) : this(1, plugin, null, result)

  override fun run() {
    when (mode) {
      0 -> {
        val activity = plugin.activity
        if (activity == null) {
          result.error("no_activity", "PlatformData requires a foreground activity", null)
          return
        }
        GdprHelper.reset(activity)
        LogHolder.logi("${call!!.method} done")
        result.success(true)
      }
      else -> {
        val cutout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          plugin.activity?.window?.decorView?.rootWindowInsets?.displayCutout
        } else {
          null
        }
        // Insets in pixels; without a cutout all four are 0.
        result.success(mapOf(
            "left" to (cutout?.safeInsetLeft ?: 0),
            "top" to (cutout?.safeInsetTop ?: 0),
            "right" to (cutout?.safeInsetRight ?: 0),
            "bottom" to (cutout?.safeInsetBottom ?: 0)))
      }
    }
  }
}
