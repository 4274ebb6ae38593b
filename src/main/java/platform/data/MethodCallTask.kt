/*
 * Runs one of two Flutter channel requests on whatever thread it is posted to: a check for an
 * installed package or the creation of a notification channel. A mode fixed at construction picks
 * the request. The two public constructors differ only in argument order, and that order alone
 * selects the mode, so swapping arguments at a call site changes what runs. Every path that
 * returns normally answers the result once, with either success or an error.
 */
package platform.data

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.os.Build
import android.provider.Settings
import android.util.Log
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.Result
import logging.LogHolder

/**
 * mode is 0 or 1 from the constructors; any value other than 0 takes the notification-channel
 * branch.
 */
internal class MethodCallTask private constructor(
    private val mode: Int,
    private val plugin: PlatformDataPlugin,
    private val call: MethodCall,
    private val result: Result,
) : Runnable {
  /** Mode 0: check if an app with the given package name is installed. */
  constructor(call: MethodCall, result: Result, plugin: PlatformDataPlugin) : this(0, plugin, call, result)

  /** Mode 1: create a notification channel if it doesn't already exist. */
  constructor(plugin: PlatformDataPlugin, call: MethodCall, result: Result) : this(1, plugin, call, result)

  override fun run() {
    when (mode) {
      0 -> {
        // A missing package_name falls back to an empty name rather than failing the call.
        val packageName = call.argument<String>("package_name") ?: ""
        Log.d("PDC", "isAppInstalled:$packageName")
        val activity = plugin.activity
        if (activity == null) {
          result.error("no_activity", "PlatformData requires a foreground activity", null)
          return
        }
        val pm = activity.packageManager
        // Installation is judged only by whether the lookup throws NameNotFoundException; the
        // returned PackageInfo is discarded.
        val isInstalled = try {
          pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
          true
        } catch (e: PackageManager.NameNotFoundException) {
          false
        }
        result.success(isInstalled)
      }
      else -> { // mode == 1
        // The activity is read again when this branch runs, because onDetachedFromActivity may
        // have cleared it after the task was posted.
        val activity = plugin.activity
        if (activity == null) {
          result.error("no_activity", "PlatformData requires a foreground activity", null)
          return
        }

        val notificationManager = activity
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelId = call.argument<String>("channel_id") ?: ""
        // An empty id is rejected before the platform is asked about a channel with that id.
        if (channelId.isEmpty()) {
          result.error("no_channel_id", "channel_id is empty", null)
          return
        }

        // Below Android O there are no channels, so success is reported without creating anything.
        // An existing channel is left untouched, so a repeat call never updates its settings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            notificationManager.getNotificationChannel(channelId) != null) {
          LogHolder.logi("createNotificationChannel channelId:$channelId already exists or not supported")
          result.success(true)
          return
        }

        // importance defaults to IMPORTANCE_HIGH, while play_sound and vibration default to off.
        val importance = call.argument<Int>("importance") ?: NotificationManager.IMPORTANCE_HIGH
        val title = call.argument<String>("title") ?: ""
        val description = call.argument<String>("description") ?: ""
        val playSound = call.argument<Boolean>("play_sound") ?: false
        val vibration = call.argument<Boolean>("vibration") ?: false

        val notificationChannel = NotificationChannel(
            channelId,
            title,
            when (importance) {
              // Values from NONE through HIGH pass through unchanged and every other value becomes
              // MAX; for example, an importance of 7 or IMPORTANCE_UNSPECIFIED yields
              // IMPORTANCE_MAX.
              NotificationManager.IMPORTANCE_NONE -> NotificationManager.IMPORTANCE_NONE
              NotificationManager.IMPORTANCE_MIN -> NotificationManager.IMPORTANCE_MIN
              NotificationManager.IMPORTANCE_LOW -> NotificationManager.IMPORTANCE_LOW
              NotificationManager.IMPORTANCE_DEFAULT -> NotificationManager.IMPORTANCE_DEFAULT
              NotificationManager.IMPORTANCE_HIGH -> NotificationManager.IMPORTANCE_HIGH
              else -> NotificationManager.IMPORTANCE_MAX
            }
        ).apply {
          this.description = description
          enableVibration(vibration)
          if (playSound) {
            setSound(Settings.System.DEFAULT_NOTIFICATION_URI,
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build())
          }
        }
        // The success reply follows this call, so Dart receives true only after the channel is
        // registered.
        notificationManager.createNotificationChannel(notificationChannel)
        LogHolder.logi("createNotificationChannel channelId:$channelId created")
        result.success(true)
      }
    }
  }
}
