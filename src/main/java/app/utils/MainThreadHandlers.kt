/*
 * Builds asynchronous Handlers for a looper, using Handler.createAsync on API 28+ and a hidden
 * three-argument constructor on older versions. It also wraps a main-looper handler in a
 * dispatcher, created once when the object is initialized.
 */
package app.utils

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object MainThreadHandlers {
    /**
     * Any failure while building the dispatcher leaves this null rather than failing object
     * initialization.
     */
    private val mainHandler: DelayDispatcher? = runCatching {
        HandlerBackedDispatcher(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    @VisibleForTesting
    fun createHandler(
        looper: Looper
    ): Handler =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
                .invoke(null, looper) as Handler
        } else {
            // Only NoSuchMethodException falls back to a plain Handler. Other reflective failures
            // propagate to the caller.
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                    .newInstance(
                        looper,
                        null,
                        true
                    )
            } catch (_: NoSuchMethodException) {
                // Hidden constructor absent.
                Handler(looper)
            }
        }

    const val ZERO = 0

    /**
     * Starts null and is volatile, so a value written on one thread is seen by others.
     */
    @Volatile
    private var choreographer: Choreographer? = null
}
