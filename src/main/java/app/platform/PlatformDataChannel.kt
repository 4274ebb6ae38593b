/*
 * Registers a Flutter method channel on the Dart executor during construction. Incoming calls go
 * to a CallbackDispatcher built from this instance and the integer 29.
 */
package app.platform

import android.os.Handler
import android.os.Looper
import app.lifecycle.CallbackDispatcher
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import jigsaw.puzzle.free.games.MainActivity

class PlatformDataChannel(
    val activity: MainActivity,
    messenger: DartExecutor
) {

    /**
     * Bound to the main looper, so work posted through it runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    init {
        MethodChannel(
            messenger,
            "jigsaw.puzzle.free.games.channels.PLATFORM_DATA"
        ).setMethodCallHandler(CallbackDispatcher(this, 29))
    }
}
