/*
 * Builds a lazy value for its target, chosen by kind. Kind 4: the GuruActivity's handle on the app
 * channel, whose handler onDestroy clears.
 */
package com.renlarix.sdk.mraid

import app.guru.system.GuruActivity
import guru.GuruApplication

class b_2(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> ((target as GuruActivity).application as GuruApplication).methodChannelLazy.value
        else -> throw IllegalArgumentException("kind $kind")
    }
}
