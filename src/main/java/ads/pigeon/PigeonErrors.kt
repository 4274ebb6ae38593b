/*
 * What the pigeon layer shares: the method codec of the event channel (standard envelopes over the
 * pigeon message codec FusionAdsPigeonCodec), and the error reply a handler sends for a throwable:
 * [code, message, details] for a FusionAdsException, otherwise [class name, toString, cause and
 * stack trace].
 */
package ads.pigeon

import android.util.Log
import io.flutter.plugin.common.MethodCodec
import io.flutter.plugin.common.StandardMethodCodec

object PigeonErrors {
    val codec: MethodCodec = StandardMethodCodec(FusionAdsPigeonCodec())

    fun toErrorList(exception: Throwable): List<Any?> {
        return if (exception is FusionAdsException) {
            listOf(exception.code, exception.message, exception.details)
        } else {
            listOf(
                exception.javaClass.simpleName,
                exception.toString(),
                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
            )
        }
    }
}
