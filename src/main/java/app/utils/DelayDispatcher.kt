/*
 * Base dispatcher whose delayed-run method b passes its delay, block and context unchanged to
 * r0.a.b.
 */
package app.utils

import kotlin.coroutines.CoroutineContext
import sm.e1_2
import sm.k2_2
import sm.r0
import sm.u0_2

abstract class DelayDispatcher : k2_2(),
    u0_2 {
    override fun b(
        timeMillis: Long,
        block: Runnable,
        context: CoroutineContext
    ): e1_2 =
        r0.a.b(
            timeMillis,
            block,
            context
        )
}
