/*
 * Suspend lambda that makes one transfer call with Long.MAX_VALUE as its limit. Any throwable from
 * that call is turned into cancellation of the channel, with the throwable as cause, instead of
 * being rethrown.
 */
package app.network

import io.ktor.utils.io.c0_2
import io.ktor.utils.io.m_2
import io.ktor.utils.io.n0_2
import io.ktor.utils.io.o

class MapEngineExceptionsContinuation(
    val channel: m_2,
    val source: o
) : suspend (n0_2) -> Unit {
    // Copies [channel] into [source] and cancels [channel] if the copy fails.
    override suspend fun invoke(scope: n0_2) {
        val throwable = runCatching {
            c0_2.a(channel, source, Long.MAX_VALUE)
        }.exceptionOrNull()
        if (throwable != null) {
            channel.cancel(throwable)
        }
    }
}
