/*
 * The Ogury kinds split from ActionDispatcher. Packs several predicates into one Function1, chosen
 * by kind. The kinds cast the argument and delegate, so an argument of the wrong type throws
 * ClassCastException.
 */
package ad.strategy

import com.ogury.ad.internal.d9_2
import com.ogury.ad.internal.g4_2
import com.ogury.ad.internal.q5_2

class SdkActionDispatcher(val kind: Int) : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        return when (kind) {
            1 -> g4_2.a(p1 as d9_2)
            else -> q5_2.a(p1 as com.ogury.ad.internal.c)
        }
    }
}
