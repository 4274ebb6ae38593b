/*
 * Coroutine exception handler that acts only on API 26 and 27. There it passes an uncaught
 * coroutine exception to the platform's uncaught-exception pre-handler, which it finds through
 * reflection on Thread once and then caches.
 */
package app.utils

import android.os.Build
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UncaughtExceptionDelegate : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    // Holds `this` until the pre-handler getter has been looked up.
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        if (Build.VERSION.SDK_INT !in 26..27) return
        val preHandler = _preHandler
        // `this` means the lookup has not run yet. A cached null means it failed, so it is never
        // retried.
        val getPreHandler: java.lang.reflect.Method? = if (preHandler !== this) {
            preHandler as java.lang.reflect.Method?
        } else {
            try {
                Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
            } catch (_: Throwable) {
                null
            }.also { _preHandler = it }
        }
        // The method is static, so the receiver is null. If no pre-handler exists or it is not an
        // UncaughtExceptionHandler, nothing happens.
        val uncaughtExceptionPreHandler = getPreHandler?.invoke(null)
        (uncaughtExceptionPreHandler as? java.lang.Thread.UncaughtExceptionHandler)
            ?.uncaughtException(Thread.currentThread(), exception)
    }
}
