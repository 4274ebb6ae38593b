/*
 * Runnable that completes a Flutter MethodChannel.Result with a stored Int when run.
 */
package app.reply

import io.flutter.plugin.common.MethodChannel

internal class ReplyIntTask(private val result: MethodChannel.Result, private val value: Int) :
    Runnable {
    override fun run() {
        result.success(value)
    }
}
