/*
 * A result callback over a pigeon reply, chosen by kind. Kind 1 (initialize's reply): a success
 * replies [null], a failure the PigeonErrors.toErrorList of its throwable.
 */
package io.flutter.plugins.firebase.analytics

import ads.pigeon.PigeonErrors
import io.flutter.plugin.common.BasicMessageChannel

class c(private val reply: BasicMessageChannel.Reply<Any?>, private val kind: Int) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        when (kind) {
            1 -> {
                val error = result.exceptionOrNull()
                reply.reply(if (error == null) listOf(null) else PigeonErrors.toErrorList(error))
            }
        }
    }
}
