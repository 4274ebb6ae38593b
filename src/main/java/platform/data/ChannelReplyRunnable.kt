/*
 * Platform-data replies that need no arguments from Dart, chosen by an integer code, with target
 * and argument cast per code. The codes were moved, with their numbers, from the merged classes
 * that held them among SDK callbacks: 2 (not implemented) and 3 (time-zone ids) from
 * app.callback.DispatchRunnable2, 25 (is the screen kept on) from androidx.media3.common.util.k.
 */
package platform.data

import android.os.Build
import android.util.Log
import android.view.WindowManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.time.ZoneId
import java.util.ArrayList
import java.util.TimeZone

/**
 * Runs one of the replies, chosen by [type], on [target] and [argument].
 */
class ChannelReplyRunnable(val type: Int, val target: Any, val argument: Any) :
    Runnable {

    override fun run() {
        val a = this.argument
        val a2 = this.target
        when(type) {
            2-> {
                val methodCall: MethodCall = a as MethodCall
                val s = methodCall.method + " not impl!"
                val result: MethodChannel.Result = a2 as MethodChannel.Result
                // Replies with the error code "not impl!!!", the built text as the message and an
                // empty details string.
                result.error("not impl!!!", s, "")
            }

            3 -> {
                val result = a2 as MethodChannel.Result
                val arrayList: ArrayList<String>
                // API 26 and up lists java.time zone IDs, while older devices fall back to
                // java.util.TimeZone IDs.
                if (Build.VERSION.SDK_INT >= 26) {
                    val availableZoneIds = ZoneId.getAvailableZoneIds()
                    arrayList = ArrayList()
                    availableZoneIds.toCollection(arrayList)
                } else {
                    val availableIDs = TimeZone.getAvailableIDs()
                    arrayList = ArrayList()
                    availableIDs.toCollection(arrayList)
                }
                // The whole list is sent as one success reply through the method channel.
                result.success(arrayList)
            }

            25 -> {
                // Reports whether the activity window keeps the screen on
                val activity = (target as PlatformDataPlugin).activity
                // A missing activity, window or attributes gives flags 0, so the reply is false.
                val flags = activity?.window?.attributes?.flags ?: 0
                Log.d("PDC", "IsKeptScreenOn flags:$flags")
                // Tests only the FLAG_KEEP_SCREEN_ON bit (0x80). Flags of 0x81 yield true, and
                // flags of 0x01 yield false.
                val keptOn = (flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0
                (argument as MethodChannel.Result).success(keptOn)
            }
        }
    }
}
