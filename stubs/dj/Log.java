/*
 * Stand-in for the in-house ad SDK's logger (not served): once attached to an activity it writes
 * info and debug lines to logcat under the caller's tag; before that it writes nothing.
 */
package dj;

import android.app.Activity;

public final class Log {
    private static volatile boolean attached;

    private Log() {
    }

    public static void attach(Activity activity) {
        attached = true;
    }

    public static void info(String tag, String message) {
        if (attached) {
            android.util.Log.i(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (attached) {
            android.util.Log.d(tag, message);
        }
    }
}
