/*
 * Advertising ID result: either unavailable, or available with its ID.
 */
package com.moloco.sdk.internal.services

internal sealed class AdData {
    object Unavailable : AdData()
    data class Available(val id: String) : AdData()
}
