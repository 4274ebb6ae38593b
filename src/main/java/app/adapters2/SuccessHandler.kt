/*
 * Forwards a successful task result to target, as a SuccessCallback for kind 0 and as a
 * ResultFunction otherwise.
 */
package app.adapters2

import com.chartboost.sdk.impl.w1_2
import com.google.android.gms.tasks.OnSuccessListener

import handlers.ResultFunction

import kotlin.jvm.internal.s_2

class SuccessHandler(val target: s_2, val kind: Int) : OnSuccessListener<Any?> {
  override fun onSuccess(result: Any?) {
    when(kind) {
      0 -> w1_2.a(target as SuccessCallback, result)
      else -> (target as ResultFunction).invoke(result)
    }
  }
}
