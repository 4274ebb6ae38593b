/*
 * Provides one tag-switched object that can stand in for several small callback and factory types,
 * plus unrelated static string, arithmetic and logging helpers. An instance gets its integer tag
 * at construction. The methods apply, fromBundle, get and invoke branch on that tag, while the
 * other interface methods ignore it and forward to static calls. The companion helpers share no
 * state and can be called in any order.
 */
package androidx.activity.result

import android.net.Uri
import android.os.Bundle

import androidx.arch.core.util.Function
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.fragment.app.Fragment
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp3.Mp3Extractor

import base.Defaults
import base.Mapper

import com.applovin.impl.q2
import com.applovin.impl.sdk.o
import com.applovin.impl.v4_2
import com.applovin.mediation.MaxAdListener
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Tracks
import com.google.android.gms.measurement.internal.zzib
import com.google.common.collect.g_2
import com.google.common.collect.n_2

import events.EventArgs
import playback.PlaylistItem

import io.bidmachine.AdRequest
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.core.Utils
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.exoplayer.source.TrackGroupArray
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor
import io.bidmachine.media3.extractor.text.SubtitleParser
import io.bidmachine.utils.lazy.LazyValue

import kotlin.jvm.internal.Intrinsics

import util.BundleableUtil
import util.ExoLogger
import util.ListenerSet2

/**
 * Implements several small callback interfaces at once; [tag] selects which behaviour applies.
 */
class TaggedDispatcher(
    @JvmField val tag: Int
) : Mapper<Any?, Any?>,
    DrmSessionManager.DrmSessionReference,
    Id3Decoder.FramePredicate,
    Function<Any?, Any?>,
    FeatureManager.Callback,
    Bundleable.Creator<Bundleable>,
    ListenerSet2.Event<Any?>,
    LazyValue<Any?>,
    ExtractorsFactory {

    // The arguments are not retained; only the tag is fixed.
    constructor(count: Int, time: Long, details: EventArgs.Details?) : this(20)

    /**
     * Like the other secondary constructor, this one keeps none of its arguments and fixes the
     * tag, here at 21. That value reaches the else branch of every tag switch.
     */
    constructor(details: EventArgs.Details?, count: Int, start: Long, end: Long) : this(21)

    /**
     * Any tag other than 7, 13, 26 or 27 treats input as a TrackGroupArray and turns it into a
     * Bundle. That includes 20 and 21 from the secondary constructors. An input of the wrong type
     * fails at the cast.
     */
    override fun apply(input: Any?): Any? = when (tag) {
        7 -> TrackSelectionOverride.fromBundle(input as Bundle)
        // Only this branch casts to a nullable type, so a null input is handed on instead of
        // failing the cast.
        13 -> q2.w(input as v4_2?)
        26 -> Format.fromBundle(input as Bundle)
        27 -> TrackGroup.fromBundle(input as Bundle)
        else -> (input as TrackGroupArray).toBundle()
    }

    /**
     * The tag is ignored, and every instance returns whatever FragmentedMp4Extractor.b supplies.
     */
    override fun createExtractors(): Array<Extractor> {
        return FragmentedMp4Extractor.b()
    }

    /**
     * Tag 18 rebuilds request metadata, tag 19 rebuilds a Tracks.Group, and every other tag
     * rebuilds a PlaylistItem, each from fields of the given bundle.
     */
    override fun fromBundle(bundle: Bundle): Bundleable = when (tag) {
        18 -> {
            val builder = MediaItem.RequestMetadata.Builder()
            // Absent keys leave the matching builder property null, so none of these three fields
            // is required.
            builder.mediaUri = bundle.getParcelable<Uri>(MediaItem.RequestMetadata.FIELD_MEDIA_URI)
            builder.searchQuery = bundle.getString(MediaItem.RequestMetadata.FIELD_SEARCH_QUERY)
            builder.extras = bundle.getBundle(MediaItem.RequestMetadata.FIELD_EXTRAS)
            MediaItem.RequestMetadata(builder)
        }
        19 -> {
            val creator = PlaylistItem.CREATOR
            // The track-group entry is mandatory: a missing key makes the !! throw before anything
            // else is read.
            val groupBundle = bundle.getBundle(Tracks.Group.FIELD_TRACK_GROUP)!!
            val trackGroup = creator.fromBundle(groupBundle) as PlaylistItem
            val supportArray = bundle.getIntArray(Tracks.Group.FIELD_TRACK_SUPPORT)
            val length = trackGroup.length
            // Missing support or selection arrays default to fresh arrays sized to the group. For
            // example, a group of length 3 with no stored flags gets three false selection
            // entries.
            val trackSupport = Defaults.firstNonNull(supportArray, IntArray(length))
            val trackSelected = Defaults.firstNonNull(
                bundle.getBooleanArray(Tracks.Group.FIELD_TRACK_SELECTED),
                BooleanArray(length)
            )
            // Adaptive support counts as false when the key is absent.
            val adaptiveSupported = bundle.getBoolean(Tracks.Group.FIELD_ADAPTIVE_SUPPORTED, false)
            Tracks.Group(trackGroup, adaptiveSupported, trackSupport, trackSelected)
        }
        else -> {
            val parcelableList = bundle.getParcelableArrayList<Bundle>(PlaylistItem.FIELD_FORMATS)
            // With no stored format list, the formats come from n_2.f instead of being parsed.
            val formats = if (parcelableList == null) {
                // Reading this static field initializes its class.
                g_2.c_3
                n_2.f
            } else {
                BundleableUtil.fromBundleList(com.google.android.exoplayer2.Format.CREATOR, parcelableList)
            }
            // A missing id falls back to the given default, so PlaylistItem never receives a null
            // id from this path.
            val id = bundle.getString(PlaylistItem.FIELD_ID, "")
            // Passing a zero-length typed array lets toArray allocate a Format array of the right
            // size.
            PlaylistItem(id, formats.toArray(arrayOfNulls<com.google.android.exoplayer2.Format>(0)))
        }
    }

    /**
     * The tag is ignored, and the frame decision is delegated with its arguments unchanged.
     */
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return Mp3Extractor.b(majorVersion, id0, id1, id2, id3)
    }

    /**
     * This method and the two other ExtractorsFactory overrides below pass this instance to static
     * helpers, which return the factory to use.
     */
    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
        return io.bidmachine.media3.extractor.c.b(this, enabled)
    }

    /**
     * Tags 23 and 24 pick specific suppliers, and every other tag falls through to Utils.b.
     */
    override fun get(): Any? {
        return when (tag) {
            23 -> AdRequest.e()
            24 -> AdaptiveRenderingParams.c()
            else -> Utils.b()
        }
    }

    override fun invoke(listener: Any?) {
        // Only the listener's non-null type is checked.
        when (tag) {
            // No method is called on the listener, so a successful cast is the whole effect of
            // invoke.
            20 -> listener as EventArgs
            else -> listener as EventArgs
        }
    }

    /**
     * The tag is ignored, and the flag is forwarded as is.
     */
    override fun onCompleted(enabled: Boolean) {
        `AppEventsManager$start$1`.j(enabled)
    }

    override fun release() {
        // Release makes one static call whatever the tag.
        androidx.media3.exoplayer.drm.m_2.a()
    }

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory {
        return io.bidmachine.media3.extractor.c.c(this, subtitleParserFactory)
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return io.bidmachine.media3.extractor.c.a(this, uri, responseHeaders)
    }

    companion object {
        /** Returns `base - factor * multiplier + addend`. */
        @JvmStatic
        fun baseMinusProduct(factor: Int, multiplier: Int, base: Int, addend: Int): Int {
            // For factor 2, multiplier 3, base 10 and addend 1, this gives 10 - 6 + 1 = 5. Int
            // overflow wraps without an error.
            return base - factor * multiplier + addend
        }

        /** Returns the list size times [factor], plus [addend]. */
        @JvmStatic
        fun scaledSize(list: List<*>, factor: Int, addend: Int): Int {
            // A 4-element list with factor 3 and addend 2 gives 14.
            return list.size * factor + addend
        }

        @JvmStatic
        fun inspectorProperties(info: InspectorInfo?, parameterName: String?, name: String?): ValueElementSequence {
            // parameterName only names the parameter in the exception raised for a null info, so
            // the !! below only ever sees a non-null value.
            Intrinsics.checkNotNullParameter(info, parameterName)
            info!!.name = name
            return info.properties
        }

        /** Returns the element [offset] positions before the end of [list]. */
        @JvmStatic
        fun fromEnd(offset: Int, list: ArrayList<*>): Any? {
            // An offset of 1 returns the last element. An offset of 0, or one larger than the
            // size, is out of range and throws.
            return list[list.size - offset]
        }

        @JvmStatic
        fun joinWithInts(first: Int, second: Int, prefix: String, separator: String?): String {
            // For 3, 7, "size=" and "x", the result is "size=3x7". A null separator is appended as
            // the text null.
            return StringBuilder(prefix).append(first).append(separator).append(second).toString()
        }

        @JvmStatic
        fun appendChar(prefix: String, suffix: Char): String {
            return StringBuilder(prefix).append(suffix).toString()
        }

        @JvmStatic
        fun describeFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
            // The fragment is appended through its toString, and a null fragment or suffix appears
            // as null.
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun appendInterned(text: String, builder: StringBuilder): String {
            // The builder is changed in place and keeps the appended text after the call returns.
            builder.append(text.intern())
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(first: String, second: String?, third: String?): StringBuilder {
            // The builder itself is returned so that callers can keep appending.
            return StringBuilder(first).append(second).append(third)
        }

        @JvmStatic
        fun logWarning(value: Int, message: String, logTag: String) {
            // The message and value are joined with no separator, so "count " and 5 give "count
            // 5".
            Log.w(logTag, StringBuilder(message).append(value).toString())
        }

        @JvmStatic
        fun logMeasurement(service: zzib, message: String?) {
            // The message is passed through unchanged at the end of a chain of accessor calls on
            // service.
            service.zzaV().zze().zza(message)
        }

        @JvmStatic
        fun appendListenerAndLog(builder: StringBuilder, listener: MaxAdListener?, logger: o, logTag: String?) {
            // The listener's text is appended before logging, and the builder stays changed
            // afterwards.
            builder.append(listener)
            logger.a(logTag, builder.toString())
        }

        @JvmStatic
        fun logValue(value: Int, message: String, logTag: String?) {
            // This builds the same message as logWarning but sends it through ExoLogger instead of
            // Log.w.
            ExoLogger.log(logTag, StringBuilder(message).append(value).toString())
        }
    }
}
