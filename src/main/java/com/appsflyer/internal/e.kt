/*
 * A deferred step on an untyped target, chosen by kind: kind 2 hides a MaxMrecAd (auto refresh
 * paused, view gone). A mismatched target throws ClassCastException.
 */
package com.appsflyer.internal

import ads.max.MaxMrecAd
import android.view.View

internal class e(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            2 -> {
                val ad = target as MaxMrecAd
                ad.mrecView?.let {
                    it.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                    it.stopAutoRefresh()
                    it.visibility = View.GONE
                }
                ad.status = "hidden"
                true
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
