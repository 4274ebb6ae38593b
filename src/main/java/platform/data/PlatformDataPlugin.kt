/*
 * Registers a Flutter method channel and forwards each call to a runnable posted on the
 * main-thread handler. There are two exceptions: the GDPR consent request runs inline, and the
 * advertising id lookup runs on a lazily created executor. The ActivityAware callbacks set and
 * clear the activity field, which those runnables share, and every call is refused while it is
 * null. Calls therefore work only after onAttachedToEngine has created the channel and while an
 * activity is attached.
 */
package platform.data

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.dispatch2.DispatchRunnable
import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.GdprHelper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import logging.LogHolder

class PlatformDataPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
  /**
   * Set in onAttachedToEngine; onDetachedFromEngine reads it, so it relies on attach having run
   * first.
   */
  private lateinit var channel: MethodChannel
  /**
   * Runnables read this when they run, which can be after it has changed or been cleared.
   */
  @JvmField
  internal var activity: Activity? = null
  /**
   * Posted runnables run on the main looper in the order they were posted.
   */
  private val mainHandler = Handler(Looper.getMainLooper())
  // Executor that runs the Google advertising id lookup off the main thread
  private val adIdExecutor by lazy { Executors.newSingleThreadExecutor() }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "app.guru.guru_platform_data")
    channel.setMethodCallHandler(this)
  }

  /**
   * Every method is rejected up front while no activity is attached, so nothing is posted in that
   * state.
   */
  override fun onMethodCall(call: MethodCall, result: Result) {
    if (activity == null) {
      Log.d("PDC", "PlatformData onMethodCall activity is null")
      result.error("no_activity", "PlatformData requires a foreground activity", null)
      return
    }
    // Inside with(mainHandler), this refers to the handler, so this@PlatformDataPlugin is needed
    // to pass the plugin itself.
    with(mainHandler) {
      when (call.method) {
        "set_brightness" -> post(BrightnessRunnable(call, this@PlatformDataPlugin, result, 13))
        "show_privacy_options_form" -> post(PrivacyFormCutoutRunnable(this@PlatformDataPlugin, call, result))
        "reset_gdpr" -> post(ResetGdprInsetsRunnable(this@PlatformDataPlugin, call, result))
        "get_purpose_consents" -> post(ResultRunnable(this@PlatformDataPlugin, result, 1))
        "getAvailableTimezones" -> post(ChannelReplyRunnable(3, result, this@PlatformDataPlugin))
        "getLocalTimezone" -> post(AdIdTimezoneRunnable(result, this@PlatformDataPlugin))
        "reset_brightness" -> post(BrightnessRunnable(4, this@PlatformDataPlugin, result))
        "keep_screen_on" -> post(KeepScreenOnTask(call, this@PlatformDataPlugin, result))
        "get_brightness" -> post(BrightnessRunnable(20, this@PlatformDataPlugin, result))
        "get_cutout_bounding_rects" -> post(PrivacyFormCutoutRunnable(this@PlatformDataPlugin, result))
        "get_cutout_insets" -> post(ResetGdprInsetsRunnable(this@PlatformDataPlugin, result))
        "is_cutout_screen" -> post(ResultRunnable(this@PlatformDataPlugin, result, 0))
        "request_gdpr" -> try {
          // request_gdpr runs inline on the calling thread instead of being posted, so exceptions
          // thrown while building or starting the request are caught right here.
          requestGdpr(call, result)
        } catch (t: Throwable) {
          Log.d("PDC", "requestGdpr error $t")
          // The result is answered here only when the request throws; otherwise GdprResultListener
          // answers it later.
          result.error("requestGdpr", "gdpr_error", t.message)
        }
        "get_observatory_uri" -> post(DispatchRunnable(result, 5))
        "get_google_ad_id" -> (adIdExecutor as Executor).execute(AdIdTimezoneRunnable(this@PlatformDataPlugin, result))
        "is_kept_screen_on" -> post(ChannelReplyRunnable(25, this@PlatformDataPlugin, result))
        "create_notification_channel" -> post(MethodCallTask(this@PlatformDataPlugin, call, result))
        "is_app_installed" -> post(MethodCallTask(call, result, this@PlatformDataPlugin))
        // Methods without a handler of their own, including a null method name
        else -> post(ChannelReplyRunnable(2, result, call))
      }
    }
  }

  /**
   * Answers the channel result when consent settles, with the consent value or with -100 on a load
   * failure; an impression only logs.
   */
  class GdprResultListener(
      private val result: Result,
  ) : ConsentRequest.Listener {
    override fun onConsentResult(value: Int) {
      LogHolder.logi("onConsentResult:$value")
      result.success(value)
    }

    override fun onConsentImpression() {
      LogHolder.logi("onConsentImpression")
    }

    override fun onConsentLoadFailure() {
      LogHolder.logi("onConsentLoadFailure")
      // Dart receives -100 in place of a consent value when loading fails.
      result.success(-100)
    }
  }

  internal fun requestGdpr(call: MethodCall, result: Result) {
    LogHolder.logi("callRequestGdpr ${call.argument<Any?>("debug_geography")}")
    // Both arguments are optional; a missing test_device_id becomes an empty set through
    // setOfNotNull rather than a set holding null.
    val debugGeography = call.argument<Int?>("debug_geography")
    val testDeviceId = call.argument<String?>("test_device_id")
    val deviceIds = setOfNotNull(testDeviceId)
    LogHolder.logi("requestGdpr debugGeography:$debugGeography, deviceIds:$deviceIds")
    // activity!! relies on the null check in onMethodCall, since this runs synchronously within
    // that call.
    ConsentRequest.Builder(activity!!)
        .debugGeography(debugGeography)
        .addDeviceIds(deviceIds)
        .withListener(GdprResultListener(result))
        .build()
        .run { GdprHelper.request(this) }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Only the call handler is detached; onDetachedFromActivity clears the activity reference.
    channel.setMethodCallHandler(null)
  }

  /**
   * Does nothing, so activity keeps the old instance until onReattachedToActivityForConfigChanges
   * replaces it.
   */
  override fun onDetachedFromActivityForConfigChanges() {
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    activity = binding.activity
  }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    activity = binding.activity
  }

  override fun onDetachedFromActivity() {
    // After this, onMethodCall refuses every method and MethodCallTask mode 1 reports no_activity.
    activity = null
  }

  /**
   * True only on Android P or later with an attached activity whose decor view has root insets
   * with a display cutout; any null link in that chain yields false.
   */
  internal fun isCutoutScreen(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
        activity?.window?.decorView
            ?.rootWindowInsets
            ?.displayCutout != null
  }

}
