/*
 * Runs one of two unrelated requests, the constructor's argument order picking the mode: showing
 * the consent library's privacy options form, or listing the display cutout's bounding rects.
 */
package platform.data

import android.os.Build
import guru.core.consent.gdpr.GdprHelper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.Result
import logging.LogHolder

internal class PrivacyFormCutoutRunnable private constructor(
    private val mode: Int,
    private val plugin: PlatformDataPlugin,
    private val call: MethodCall?,
    private val result: Result,
) : Runnable {
  /** Mode 0: show the privacy options form. */
  constructor(plugin: PlatformDataPlugin, call: MethodCall, result: Result) : this(0, plugin, call, result)

  /** Mode 1: the display cutout's bounding rects. */
  constructor(plugin: PlatformDataPlugin, result: Result) : this(1, plugin, null, result)

  override fun run() {
    when (mode) {
      0 -> {
        val activity = plugin.activity
        if (activity == null) {
          result.error("no_activity", "PlatformData requires a foreground activity", null)
          return
        }
        // Answered when the form is dismissed: true, or an error carrying the form's message.
        GdprHelper.showPrivacyOptionsForm(activity) { formError ->
          LogHolder.logi("showPrivacyOptionsForm error:$formError")
          if (formError == null) {
            result.success(true)
          } else {
            result.error(call!!.method, formError, null)
          }
        }
      }
      else -> {
        val cutout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          plugin.activity?.window?.decorView?.rootWindowInsets?.displayCutout
        } else {
          null
        }
        // Each rect in pixels as {left, top, right, bottom}; no cutout gives an empty list.
        result.success(cutout?.boundingRects.orEmpty().map {
          mapOf("left" to it.left, "top" to it.top, "right" to it.right, "bottom" to it.bottom)
        })
      }
    }
  }
}
