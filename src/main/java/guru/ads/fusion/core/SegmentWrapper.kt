/*
 * One segment entry: an integer key with integer values, empty by default.
 */
package guru.ads.fusion.core

import androidx.annotation.Keep
import rc.c
import java.io.Serializable

@Keep
data class SegmentWrapper(
    @c("k")
    val key: Int,
    @c("v")
    val values: List<Int> = emptyList(),
) : Serializable
