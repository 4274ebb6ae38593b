/*
 * Collects what the analytics core reports: each report is logged and handed to the host's
 * callback (the plugin's onAnalyticsCallback) as its code and info; map info goes as JSON. The
 * latest parameters of each code are kept.
 */
package report

import com.google.gson.Gson
import logging.AppLogger
import java.util.concurrent.ConcurrentHashMap

class ErrorLogHolder {

    companion object {
        val instance = ErrorLogHolder()
    }

    @Volatile
    var callback: ((code: Int, errorInfo: String) -> Unit)? = null

    val eventParams = ConcurrentHashMap<ErrorCode, Map<String, Any?>>()

    fun report(code: ErrorCode, info: Any?) {
        val text = when (info) {
            null -> ""
            is String -> info
            else -> Gson().toJson(info)
        }
        AppLogger.tag("ErrorLog").info("$code $text")
        callback?.invoke(code.code, text)
    }

    fun updateEventParams(code: ErrorCode, params: Map<String, Any?>) {
        eventParams[code] = params
    }

    fun updateAllEventParams(code: ErrorCode, params: Map<String, Any?>?) {
        if (params == null) eventParams.remove(code) else eventParams[code] = params
    }
}
