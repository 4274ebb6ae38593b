/*
 * The deferred step that hides a MaxMrecAd (kind 2). It comes with the ad formats (issue #5);
 * until then running it throws NotImplementedError.
 */
package com.appsflyer.internal

internal class e(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = TODO("MRec hide: issue #5")
}
