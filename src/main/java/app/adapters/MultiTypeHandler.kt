/*
 * Collects many small callback, factory and parser implementations into one class. The
 * constructor's type code picks which branch runs in the methods that can behave more than one
 * way: apply, d and the one-argument invoke. Every other method behaves the same whatever the code
 * is. The companion holds stateless helpers for string building, logging, Compose node setup and
 * reflective references. The only state is the immutable type field, so one instance can be shared
 * freely once built.
 */
package app.adapters

import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.View

import androidx.arch.core.util.Function
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.media3.common.FlagSet
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.c
import androidx.media3.extractor.mp3.Mp3Extractor
import androidx.media3.extractor.text.SubtitleParser

import com.applovin.impl.q2
import com.applovin.impl.v4_2
import com.explorestack.protobuf.adcom.AdcomProto
import com.google.android.exoplayer2.b0_2
import com.google.android.exoplayer2.c0_2
import com.google.android.gms.internal.ads.zzea
import com.google.android.gms.measurement.internal.zzib
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.g_2
import com.google.crypto.tink.shaded.protobuf.o
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo

import keys.SerializedKey
import keys.SerializedKeyParser

import media.PlaylistItem
import media.ResourcePool

import analytics.EventArgs

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.Timeline
import io.bidmachine.media3.common.util.Clock
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.extractor.ts.Ac4Extractor
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.util.ViewUtils

import proto.XChaChaKeyProto

import java.security.GeneralSecurityException
import java.util.ArrayList

import kotlin.jvm.internal.m0_2
import kotlin.jvm.internal.x_2

import mapping.Mapper

import metadata.TagDecoder

import wrappers.InterstitialAdWrapper

import collections.IntLists

import access.KeyAccess

import events.ListenerSet2

import aead.XChaChaAeadKey
import aead.XChaChaParameters

class MultiTypeHandler(val type: Int) :
    Interpolator,
    Mapper,
    ListenerSet.IterationFinishedEvent<Any?>,
    ExtractorsFactory,
    ViewUtils.ViewVisitor,
    Function<Any?, Any?>,
    com.smaato.sdk.core.util.fi.Function<Any?, Any?>,
    com.google.android.exoplayer2.f.a_2,
    ListenerSet2.ListenerAction,
    Executable<Any?>,
    LazyValue<Any?>,
    io.bidmachine.Function,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any?>,
    io.bidmachine.media3.extractor.ExtractorsFactory,
    TagDecoder.FrameFilter,
    SerializedKeyParser.Parser {

    /**
     * Ignores its arguments and always yields type 17, which the one-argument invoke treats as the
     * EventArgs branch.
     */
    constructor(source: EventArgs.Source, first: Int, second: Int) : this(17)

    /**
     * Ignores its arguments and always yields type 18, the second EventArgs branch of the
     * one-argument invoke.
     */
    constructor(source: EventArgs.Source, tracks: c0_2) : this(18)

    companion object {
        // Computes plus minus (from + to) times minus; for example from 2, to 3, minus 4 and plus
        // 30 give 30 - 20 = 10. It uses plain Int arithmetic, so large inputs wrap silently.
        fun computeOffset(from: Int, to: Int, minus: Int, plus: Int) = plus - (from + to) * minus

        // Indexes the enum list of the AdcomProto file descriptor; an index outside that list
        // throws rather than returning null.
        fun getEnumType(index: Int): Any = AdcomProto.getDescriptor().enumTypes[index]

        // Concatenates in the order str2, i, str, so buildKey(5, "id", "x") returns "id5x".
        fun buildKey(i: Int, str2: String, str: String) =
            StringBuilder(str2).append(i).append(str).toString()

        // Writes the measure policy into newComposer and the density into composer1 through the
        // node's setters. It then returns the layout-direction setter without applying it, so the
        // caller must apply that last setting itself.
        fun applyNodeSettings(
            companion: ComposeUiNode.Companion,
            newComposer: Composer,
            measurePolicy: MeasurePolicy,
            composer1: Composer,
            density: Density
        ) = run {
            Updater.`set-impl`(newComposer, measurePolicy, companion.setMeasurePolicy)
            Updater.`set-impl`(composer1, density, companion.setDensity)
            companion.setLayoutDirection
        }

        // Builds an x_2 from the class, name, signature and flags alone; kPropertyImpl plays no
        // part in the result.
        fun newReflectiveRef(
            c: Class<*>,
            n: String,
            sig: String,
            flags: Int,
            kPropertyImpl: m0_2
        ): x_2 = x_2(c, n, sig, flags)

        fun logEvent(host: zzib, uri1: String) = host.zzaV().zzb().zza(uri1)

        // Passes str followed by str2 as the message, which reverses the parameter order, so
        // logError("b", "a", tag) logs "ab".
        fun logError(str2: String, str: String, tag: String) = zzea.zzf(tag, str + str2)

        fun addPair(
            arrayList: ArrayList<Any?>,
            str2: String,
            aDTrackData: String
        ) {
            // Stores str2 as the first element of the android.util.Pair and aDTrackData as the
            // second.
            arrayList.add(Pair(str2, aDTrackData))
        }
    }

    /**
     * Expects a ResourcePool.Entry and releases the resource it holds; any other argument throws
     * ClassCastException.
     */
    fun release(it: Any?) = (it as ResourcePool.Entry).resource.release()

    /**
     * Picks the conversion by type. Types 5, 10, 14, 22 and 23 have dedicated branches, and every
     * other code treats the argument as a Clock, so a mismatched argument fails with
     * ClassCastException.
     */
    override fun apply(it: Any?): Any? =
        when (type) {
            5 -> (it as TrackSelectionOverride).toBundle()
            10 -> q2.v(it as v4_2)
            14 -> (it as GoogleAdvertisingClientInfo).isLimitAdTrackingEnabled()
            // The !! makes a null argument throw NullPointerException instead of producing "null".
            22 -> it!!.toString()
            23 -> Timeline.Period.fromBundle(it as Bundle)
            else -> DefaultAnalyticsCollector(it as Clock)
        }

    /**
     * Rebuilds an XChaCha20Poly1305 key from its serialized form. A wrong type URL throws
     * IllegalArgumentException before parsing begins. Only a proto parse failure is turned into
     * GeneralSecurityException by the catch, while the version and prefix errors are thrown
     * directly as GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: SerializedKey): g_2 {
        val access = KeyAccess.DEFAULT
        if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
            throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
        }
        return try {
            val key = XChaChaKeyProto.parseFrom(serialization.value, o.a())
            // Rejects any key version other than 0 before the key bytes are used.
            if (key.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val prefixType = serialization.outputPrefixType
            // The key's output prefix type decides the variant of the created key
            val variant: XChaChaParameters.Variant = when (prefixType.ordinal) {
                1 -> XChaChaParameters.Variant.PREFIXED
                2 -> XChaChaParameters.Variant.LEGACY_PREFIXED
                3 -> XChaChaParameters.Variant.NO_PREFIX
                4 -> XChaChaParameters.Variant.LEGACY_PREFIXED
                else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number)
            }
            // The id requirement is copied straight from the serialization, so it stays consistent
            // with the variant chosen from the same object.
            XChaChaAeadKey.create(
                variant,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n_2.b(
                    key.getKeyValue().l(),
                    access
                ),
                serialization.idRequirement
            )
        } catch (e: InvalidProtocolBufferException) {
            // The catch covers only proto parse failures, so the GeneralSecurityExceptions thrown
            // inside the try pass through unchanged.
            throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
        }
    }

    override fun createExtractors(): Array<Extractor> = Mp3Extractor.a()

    /**
     * Rebuilds an object from a Bundle according to type. Type 15 reads five fields, type 16 reads
     * a full window, and every other code builds an InterstitialAdWrapper.
     */
    override fun d(bundle: Bundle): com.google.android.exoplayer2.f {
        return when (type) {
            // A missing key falls back to Long.MIN_VALUE + 1 for the three longs and to
            // -Float.MAX_VALUE for the two floats, so an absent field can be told apart from zero.
            15 -> com.google.android.exoplayer2.o.d(
                bundle.getLong(com.google.android.exoplayer2.o.d.h, -9223372036854775807L),
                bundle.getLong(com.google.android.exoplayer2.o.d.i, -9223372036854775807L),
                bundle.getLong(com.google.android.exoplayer2.o.d.j, -9223372036854775807L),
                bundle.getFloat(com.google.android.exoplayer2.o.d.k, -3.4028235E38f),
                bundle.getFloat(com.google.android.exoplayer2.o.d.l, -3.4028235E38f)
            )
            16 -> {
                val itemBundle = bundle.getBundle(b0_2.c.u)
                // Without a nested item bundle the window uses the default item o.h instead of
                // failing.
                val mediaItem = if (itemBundle != null) {
                    com.google.android.exoplayer2.o.n.d(itemBundle) as com.google.android.exoplayer2.o
                } else com.google.android.exoplayer2.o.h
                val presentationStartTimeMs = bundle.getLong(b0_2.c.v, -9223372036854775807L)
                val windowStartTimeMs = bundle.getLong(b0_2.c.w, -9223372036854775807L)
                val elapsedRealtimeEpochOffsetMs = bundle.getLong(b0_2.c.x, -9223372036854775807L)
                val isSeekable = bundle.getBoolean(b0_2.c.y, false)
                val isDynamic = bundle.getBoolean(b0_2.c.z, false)
                val liveBundle = bundle.getBundle(b0_2.c.A)
                // A missing live bundle leaves the live configuration null rather than using a
                // default.
                val liveConfiguration = if (liveBundle != null) {
                    com.google.android.exoplayer2.o.d.m.d(liveBundle) as com.google.android.exoplayer2.o.d
                } else null
                val isPlaceholder = bundle.getBoolean(b0_2.c.B, false)
                // Unlike the time fields, the default position, the period indexes and the
                // first-period offset fall back to 0 when absent.
                val defaultPositionUs = bundle.getLong(b0_2.c.C, 0L)
                val durationUs = bundle.getLong(b0_2.c.D, -9223372036854775807L)
                val firstPeriodIndex = bundle.getInt(b0_2.c.E, 0)
                val lastPeriodIndex = bundle.getInt(b0_2.c.F, 0)
                val positionInFirstPeriodUs = bundle.getLong(b0_2.c.G, 0L)
                val window = b0_2.c()
                window.b(
                    b0_2.c.s,
                    mediaItem,
                    presentationStartTimeMs,
                    windowStartTimeMs,
                    elapsedRealtimeEpochOffsetMs,
                    isSeekable,
                    isDynamic,
                    liveConfiguration,
                    defaultPositionUs,
                    durationUs,
                    firstPeriodIndex,
                    lastPeriodIndex,
                    positionInFirstPeriodUs
                )
                // The placeholder flag is set after b, because b takes no placeholder argument.
                // Calling b later would not reset it.
                window.l = isPlaceholder
                window
            }

            else -> {
                // Both the group bundle and the track array are required; if either key is
                // missing, the !! throws NullPointerException.
                val groupBundle = bundle.getBundle(InterstitialAdWrapper.KEY_GROUP)!!
                val playlistItem = PlaylistItem.CREATOR.d(groupBundle) as PlaylistItem
                val intArray = bundle.getIntArray(InterstitialAdWrapper.KEY_TRACKS)!!
                InterstitialAdWrapper(playlistItem, IntLists.asList(intArray))
            }
        }
    }

    /**
     * Returns true for exactly two fixed combinations of arg1, nextState and ignoreMismatch. Each
     * combination also needs either its own allowingEps value or newArgMask == 2. For example,
     * arg1 67, nextState 79 and ignoreMismatch 77 with allowingEps 0 return true when newArgMask
     * is 2 and false when it is 1.
     */
    override fun evaluate(
        newArgMask: Int,
        arg1: Int,
        nextState: Int,
        ignoreMismatch: Int,
        allowingEps: Int
    ): Boolean {
        return (arg1 == 67 && nextState == 79 && ignoreMismatch == 77 && (allowingEps == 77 || newArgMask == 2))
                || (arg1 == 77 && nextState == 76 && ignoreMismatch == 76 && (allowingEps == 84 || newArgMask == 2))
    }

    /**
     * The argument must be an AdProcessCallback; the call only tells it that processing closed.
     */
    override fun execute(it: Any?) = (it as AdProcessCallback).processClosed()

    /**
     * Delegates to the helper c.b with this factory, so the result depends on that helper and not
     * on the type field.
     */
    override fun experimentalSetTextTrackTranscodingEnabled(z: Boolean): ExtractorsFactory {
        return c.b(this, z)
    }

    override fun `get`(): Any? = AdaptiveRenderingParams.m()

    override fun getInterpolation(input: Float) = Transition.b(input)

    override fun invoke(eventListener: Any?, flags: FlagSet) {
        androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.n0(
            eventListener as AnalyticsListener,
            flags
        )
    }

    override fun run(view: View) = ViewUtils.a(view)

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory {
        return c.c(this, subtitleParserFactory)
    }

    /**
     * Hands this factory, the URI and the response headers to the helper c.a, which builds the
     * array.
     */
    override fun createExtractors(uri: Uri, mutableMap: Map<String, List<String>>): Array<Extractor> {
        return c.a(this, uri, mutableMap)
    }

    override fun experimentalSetTextTrackTranscodingEnabled(z: Boolean): io.bidmachine.media3.extractor.ExtractorsFactory {
        return io.bidmachine.media3.extractor.c.b(this, z)
    }

    /**
     * Types 17 and 18 only check that the argument is an EventArgs, throwing ClassCastException if
     * it is not. Every other type calls onRenderedFirstFrame on a Player.Listener.
     */
    override operator fun invoke(it: Any?) {
        when (type) {
            17 -> it as EventArgs
            18 -> it as EventArgs
            else -> (it as Player.Listener).onRenderedFirstFrame()
        }
    }

    override fun setSubtitleParserFactory(
        subtitleParserFactory: io.bidmachine.media3.extractor.text.SubtitleParser.Factory
    ): io.bidmachine.media3.extractor.ExtractorsFactory {
        return io.bidmachine.media3.extractor.c.c(this, subtitleParserFactory)
    }

    /**
     * This overload serves the second ExtractorsFactory interface and returns that interface's own
     * extractor type, separate from the Mp3 overload above.
     */
    override fun createExtractors(): Array<io.bidmachine.media3.extractor.Extractor> {
        return Ac4Extractor.a()
    }

    override fun createExtractors(uri: Uri, mutableMap: Map<String, List<String>>): Array<io.bidmachine.media3.extractor.Extractor> {
        return io.bidmachine.media3.extractor.c.a(this, uri, mutableMap)
    }
}
