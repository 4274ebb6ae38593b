/*
 * keep_screen_on: sets FLAG_KEEP_SCREEN_ON on the attached activity's window, or clears it when the
 * call's "keep_screen_on" argument is false, and replies true. The activity is read when the task
 * runs; without one nothing changes, as with the brightness kinds.
 */
package platform.data

import android.util.Log
import android.view.WindowManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.Result

internal class KeepScreenOnTask(
    private val call: MethodCall,
    private val plugin: PlatformDataPlugin,
    private val result: Result,
) : Runnable {
  override fun run() {
    // A call without the argument keeps the screen on, as the method name says.
    val keepScreenOn = call.argument<Boolean>("keep_screen_on") ?: true
    Log.d("PDC", "keepScreenOn:$keepScreenOn")
    val window = plugin.activity?.window
    if (keepScreenOn) {
      window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
      window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    result.success(true)
  }
}
