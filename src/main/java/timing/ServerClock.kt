/*
 * The upload server's clock against this device's elapsed realtime: set from the Date header of
 * each upload reply; 0 until a reply has come.
 */
package timing

import android.os.SystemClock

object ServerClock {
    @Volatile
    var elapsedOffset: Long = 0L

    fun update(serverTimeMillis: Long) {
        elapsedOffset = serverTimeMillis - SystemClock.elapsedRealtime()
    }
}
