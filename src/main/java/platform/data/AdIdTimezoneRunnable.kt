/*
 * Runs one of two unrelated queries, the constructor's argument order picking the mode: the
 * device's time zone id, or the Google advertising id. The advertising id is read on the plugin's
 * own executor, off the main thread, and its reply is posted back to the main thread.
 */
package platform.data

import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.flutter.plugin.common.MethodChannel.Result
import java.util.TimeZone

internal class AdIdTimezoneRunnable private constructor(
    private val mode: Int,
    private val plugin: PlatformDataPlugin,
    private val result: Result,
) : Runnable {
  /** Mode 0: the local time zone id, such as "Europe/Paris". */
  constructor(result: Result, plugin: PlatformDataPlugin) : this(0, plugin, result)

  /** Mode 1: the Google advertising id. */
  constructor(plugin: PlatformDataPlugin, result: Result) : this(1, plugin, result)

  override fun run() {
    when (mode) {
      0 -> result.success(TimeZone.getDefault().id)
      else -> {
        val mainHandler = Handler(Looper.getMainLooper())
        val activity = plugin.activity
        if (activity == null) {
          mainHandler.post { result.error("no_activity", "PlatformData requires a foreground activity", null) }
          return
        }
        val id = AdvertisingIdClient.getAdvertisingIdInfo(activity).id
        mainHandler.post { result.success(id) }
      }
    }
  }
}
