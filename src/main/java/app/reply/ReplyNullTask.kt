/*
 * Runnable that answers a Flutter method call with a null success.
 */
package app.reply

import io.flutter.plugin.common.MethodChannel

internal class ReplyNullTask(private val result: MethodChannel.Result) : Runnable {
    override fun run() {
        result.success(null)
    }
}
