/*
 * Builds a lazy value for its target, chosen by kind. Kind 4: the GuruActivity's own handle on the
 * app channel (same name, same engine), whose handler onDestroy clears.
 */
package com.renlarix.sdk.mraid

import app.guru.system.GuruActivity
import guru.GuruApplication
import io.flutter.plugin.common.MethodChannel

class b_2(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> {
            val app = (target as GuruActivity).application as GuruApplication
            MethodChannel(app.flutterEngineLazy.value.dartExecutor, GuruApplication.CHANNEL)
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
