/*
 * Runnable that runs one of two fixed actions chosen by kind. Kind 0 calls A on the target with
 * the payload dispatcher and Unit. Any other kind calls L on the target, then a on the payload,
 * both using g_2.l.
 */
package app.utils

import com.android.billingclient.api.a_2
import com.android.billingclient.api.g_2
import io.flutter.plugins.inapppurchase.i_2
import sm.m_2

class DispatchTask(
    val kind: Int,
    val target: Any,
    val payload: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException when the target and payload do not match
                // the kind.
                val continuation = target as m_2
                val dispatcher = payload as HandlerBackedDispatcher
                continuation.A(dispatcher, Unit)
            }

            else -> {
                val manager = target as a_2
                val result = payload as i_2
                manager.L(
                    24,
                    13,
                    g_2.l
                )
                result.a(g_2.l, null)
            }
        }
    }
}
