/*
 * The app's shared informational log line: written to the Android log under one tag.
 */
package logging

import android.util.Log

object LogHolder {
  private const val TAG = "LogHolder"

  fun logi(message: String) {
    Log.i(TAG, message)
  }
}
