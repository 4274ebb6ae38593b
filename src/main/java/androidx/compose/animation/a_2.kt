/*
 * Gathers unrelated callbacks, converters and static helpers into one class. Each instance carries
 * an integer kind that chooses what apply and d do, while every other override always makes the
 * same delegating call. The secondary constructor ignores its arguments and fixes kind at 22, so
 * those instances take the else branch in both apply and d. The companion helpers share no state:
 * most build strings in a caller's StringBuilder, and the rest log, fill maps, set spans or build
 * path nodes.
 */
package androidx.compose.animation

import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan

import androidx.arch.core.util.Function
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.media3.common.Format

import com.applovin.impl.q2
import com.applovin.impl.v4_2
import com.bytedance.sdk.component.adexpress.dynamic.tV.lEW
import com.explorestack.protobuf.Struct
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.b0_2
import com.google.android.exoplayer2.f
import com.google.android.exoplayer2.o
import com.google.android.gms.internal.ads.zzea
import com.google.android.gms.internal.play_billing.zzgr
import com.ironsource.n9_2
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo

import f4.EventArgs

import g5.AdPlaybackState

import io.bidmachine.media3.common.MediaItem
import io.bidmachine.media3.common.Timeline
import io.bidmachine.media3.common.util.Log
import io.bidmachine.media3.exoplayer.Renderer
import io.bidmachine.media3.exoplayer.image.BitmapFactoryImageDecoder
import io.bidmachine.media3.exoplayer.offline.DownloadHelper
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector
import io.bidmachine.media3.exoplayer.trackselection.k

import java.util.Arrays
import java.util.HashMap

import kotlin.KotlinNothingValueException

import q7.Hook

import v5.Assertions
import v5.ListenerSet2

class a_2(@JvmField val kind: Int) : Interpolator, Hook, Function<Any?, Any?>, FeatureManager.Callback,
    com.smaato.sdk.core.util.fi.Function<Any?, Any?>, f.a_2<f>, ListenerSet2.ListenerAction<Any?>,
    BitmapFactoryImageDecoder.BitmapDecoder, TrackSelector.InvalidationListener {

    /**
     * All three arguments are dropped, so every instance built this way behaves as kind 22.
     */
    constructor(index: Int, options: EventArgs.Options, expect: Boolean) : this(22)

    companion object {
        @JvmStatic
        fun toIndex(value: Int): Int = when (value) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun sumSizes(tagNumber: Int, first: Int, second: Int): Int = zzgr.zzz(tagNumber) + first + second

        @JvmStatic
        fun mergeStructs(base: Struct, other: Struct): Struct = Struct.newBuilder(base).mergeFrom(other).buildPartial()

        @JvmStatic
        fun classNameOf(obj: Any, builder: StringBuilder): String {
            builder.append(obj.javaClass)
            return builder.toString()
        }

        @JvmStatic
        fun formatWith(format: String, description: String, count: Int, args: Array<Any?>): String = String.format(format, *Arrays.copyOf(args, count))

        @JvmStatic
        fun concatObject(prefix: String, builder: StringBuilder): String = StringBuilder(prefix).append(builder).toString()

        @JvmStatic
        fun concatBoolean(prefix: String, flag: Boolean): String = StringBuilder(prefix).append(flag).toString()

        @JvmStatic
        fun appendList(builder: StringBuilder, list: List<*>, c: Char): String {
            builder.append(list)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun appendBoolean(builder: StringBuilder, flag: Boolean, c: Char): String {
            builder.append(flag)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun logErrorAndStart(prefix: String, e: Throwable): StringBuilder {
            n9_2.d().a(e)
            return StringBuilder(prefix)
        }

        @JvmStatic
        fun buildCurveNodes(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float): List<PathNode> {
            builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
            builder.close()
            return builder.nodes
        }

        // composeRuntimeError always throws, so the returned exception is never reached
        @JvmStatic
        fun throwComposeError(message: String): KotlinNothingValueException {
            composeRuntimeError(message)
            return KotlinNothingValueException()
        }

        @JvmStatic
        fun applyStyleSpan(style: Int, builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
            // Start and end must lie within the builder's length, or setSpan throws.
            builder.setSpan(StyleSpan(style), start, end, flags)
        }

        @JvmStatic
        fun logWithTag(value: Int, prefix: String, tag: String) {
            // The message is prefix then value, so "count=" and 3 give "count=3".
            zzea.zzf(tag, StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun truncateBuilder(count: Int, builder: StringBuilder) {
            // Removes the last count characters; a count above the length makes setLength throw.
            builder.setLength(builder.length - count)
        }

        @JvmStatic
        fun putTwoEntries(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
            // If both keys are equal, secondValue overwrites firstValue, because it is put second.
            map.put(firstKey, firstValue)
            map.put(secondKey, secondValue)
        }

        @JvmStatic
        fun matchesName(ref: lEW, name: String): Boolean = TextUtils.equals(ref.NV().MY(), name)

        @JvmStatic
        fun logWarning(value: Int, prefix: String, tag: String) {
            // Builds the same prefix-plus-value message as logWithTag, but sends it to Log.w.
            Log.w(tag, StringBuilder(prefix).append(value).toString())
        }
    }

    // Serves both Function interfaces
    override fun apply(input: Any?): Any? = when (kind) {
        // Each branch casts input, so a null or mismatched input throws; kinds not listed, such as
        // 22, read a Timeline.Window bundle.
        6 -> Format.fromBundle(input as Bundle)
        10 -> q2.x(input as v4_2)
        17 -> (input as GoogleAdvertisingClientInfo).getAdvertisingId()
        25 -> (input as MediaItem.SubtitleConfiguration).toBundle()
        else -> Timeline.Window.fromBundle(input as Bundle)
    }

    override fun d(bundle: Bundle): f = when (kind) {
        // Five fields are read, and each missing key falls back to the matching field of o.a_2.g.
        20 -> {
            val builder = o.a_2.a_3()
            val defaults = o.a_2.g
            val defaultStartUs = defaults.b
            val startPositionUs = bundle.getLong(o.a_2.h, defaultStartUs)
            // The start must be at least zero, and the end either Long.MIN_VALUE or at least zero;
            // each check goes to Assertions.a before its field is set.
            Assertions.a(startPositionUs >= 0L)
            builder.a = startPositionUs
            val defaultEndUs = defaults.c
            val endPositionUs = bundle.getLong(o.a_2.i, defaultEndUs)
            Assertions.a(endPositionUs == Long.MIN_VALUE || endPositionUs >= 0L)
            builder.b = endPositionUs
            val defaultRelativeToDefault = defaults.d
            builder.c = bundle.getBoolean(o.a_2.j, defaultRelativeToDefault)
            val defaultStartsAtKeyFrame = defaults.e
            builder.d = bundle.getBoolean(o.a_2.k, defaultStartsAtKeyFrame)
            val defaultEndsAtKeyFrame = defaults.f
            builder.e = bundle.getBoolean(o.a_2.l, defaultEndsAtKeyFrame)
            // The filled builder is handed to o.b_2, whose result is returned.
            o.b_2(builder)
        }
        else -> {
            // Missing keys default to window 0, position 0 and not a placeholder.
            val windowIndex = bundle.getInt(b0_2.b_2.i, 0)
            val durationUs = bundle.getLong(b0_2.b_2.j, -9223372036854775807L)
            val positionInWindowUs = bundle.getLong(b0_2.b_2.k, 0L)
            val isPlaceholder = bundle.getBoolean(b0_2.b_2.l, false)
            val adPlaybackStateBundle = bundle.getBundle(b0_2.b_2.m)
            // A missing nested bundle selects AdPlaybackState.g; otherwise the bundle is decoded
            // by AdPlaybackState.m.d and cast.
            val adPlaybackState = if (adPlaybackStateBundle != null) AdPlaybackState.m.d(adPlaybackStateBundle) as AdPlaybackState else AdPlaybackState.g
            val period = b0_2.b_2()
            // Every field goes into the new object in one h call, with null for the first two
            // arguments.
            period.h(null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackState, isPlaceholder)
            period
        }
    }

    /**
     * The argument order is swapped, passing length before data.
     */
    override fun decode(data: ByteArray, length: Int): Bitmap? = BitmapFactoryImageDecoder.Factory.a(length, data)

    override fun getInterpolation(input: Float): Float = Transition.g(input)

    // Only casts the listener, failing on null or a wrong type
    override fun invoke(input: Any?) {
        (input as EventArgs).javaClass
    }

    override fun onCompleted(completed: Boolean) {
        `AppEventsManager$start$1`.m(completed)
    }

    override fun onRendererCapabilitiesChanged(renderer: Renderer) {
        // This instance is passed along with the renderer.
        k.a(this, renderer)
    }

    override fun onTrackSelectionsInvalidated() {
        // Which selections were invalidated is not examined; the same static call always runs.
        DownloadHelper.d()
    }
}
