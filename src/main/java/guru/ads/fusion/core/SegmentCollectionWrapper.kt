/*
 * Serializable holder for the segment list; AdsProfile defaults it to empty.
 */
package guru.ads.fusion.core

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SegmentCollectionWrapper(
    @SerializedName("segments")
    val segments: List<SegmentWrapper>,
) : Serializable
