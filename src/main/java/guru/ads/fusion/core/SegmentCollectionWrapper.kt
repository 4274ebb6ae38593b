/*
 * Serializable holder for the segment list; AdsProfile defaults it to empty.
 */
package guru.ads.fusion.core

import androidx.annotation.Keep
import rc.c
import java.io.Serializable

@Keep
data class SegmentCollectionWrapper(
    @c("segments")
    val segments: List<SegmentWrapper>,
) : Serializable
