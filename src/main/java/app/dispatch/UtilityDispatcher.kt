/*
 * Implements many single-method callback interfaces with one class. Inside shared methods such as
 * apply, createExtractors, execute and invoke, kind decides which callee handles a call; the other
 * overrides have one fixed behavior. No target is kept, so every branch works on the call's
 * argument or on static helpers. The companion adds stateless string, bundle and integer helpers.
 */
package app.dispatch

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceView
import androidx.arch.core.util.Function
import androidx.compose.ui.unit.IntOffset
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.amr.AmrExtractor
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.PsExtractor
import androidx.work.ListenableWorker
import com.applovin.impl.v4_2
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.bidmachine.AdCridThreadHandler
import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.utils.lazy.LazyValue
import kotlin.math.max
import org.json.JSONException
import errorlog.ErrorLogHolder
import errorlog.ErrorCode
import logging.AppLogger
import reactive.Mapper
import playerevents.ListenerEvent
import listeners.ListenerQueue
import playbackanalytics.PlaybackListener

/**
 * Serves many single-method callbacks at once; where one method backs several callers, [kind]
 * picks the branch. The companion holds small shared string, bundle and arithmetic helpers.
 */
class UtilityDispatcher(@JvmField val kind: Int) :
    SuccessContinuation<Any?, Any?>,
    DebugViewProvider,
    ListenerSet.Event<Any?>,
    Consumer<Any?>,
    BitmapFactoryImageDecoder.BitmapDecoder,
    ListenerEvent<Any?>,
    ExtractorsFactory,
    Mapper<Any?, Any?>,
    Function<Any?, Any?>,
    FeatureManager.Callback,
    ListenerQueue.Event<Any?>,
    Continuation<Any?, Any?>,
    Executable<Any?>,
    LazyValue<Any?> {

    // The event details are not kept; this form always takes kind 23.
    constructor(eventInfo: PlaybackListener.EventInfo?, i: Int) : this(23)

    /**
     * Takes its kind from the last argument; the event info and the extra object are not stored.
     */
    constructor(eventInfo: PlaybackListener.EventInfo?, o: Any?, i: Int) : this(i)

    companion object {
        @JvmStatic fun sumOfFour(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d
        // Computes a*b/c+d with truncating division, then raises the result to at least e. For
        // 7,3,2,1,5 this gives 21/2=10, plus 1 is 11, which is above 5, so 11. A zero c throws
        // ArithmeticException, and a*b wraps on Int overflow before the division.
        @JvmStatic fun scaleAndClamp(a: Int, b: Int, c: Int, d: Int, e: Int): Int = max(a * b / c + d, e)
        // The result takes x as given and base.y plus dy; base.x is not used.
        @JvmStatic fun withOffsetY(base: IntOffset, dy: Int, x: Int): IntOffset = IntOffset(x, base.y + dy)
        // The capacity only presizes the bundle, which holds the one string entry.
        @JvmStatic fun newStringBundle(capacity: Int, key: String?, value: String?): Bundle = Bundle(capacity).apply { putString(key, value) }
        // The char goes last even though it is the first parameter: ('!', "a", "b") gives "ab!",
        // and a null second appends "null".
        @JvmStatic fun concatWithChar(ch: Char, first: String, second: String?): String = StringBuilder(first).append(second).append(ch).toString()
        // Builds a string of count equal signs, so 3 gives "===". Negative counts throw
        // IllegalArgumentException, and 0 and 1 return early without an array.
        @JvmStatic fun repeatEqualSign(count: Int): String {
            require(count >= 0) { "count is negative: $count" }
            if (count == 0) return ""
            if (count == 1) return "="
            val value = "="
            // Guards the array size: if length times count would pass Int.MAX_VALUE, an
            // OutOfMemoryError is thrown before allocating.
            if (value.length > Integer.MAX_VALUE / count) {
                throw OutOfMemoryError("Repeating 1 bytes String ${count} times will produce a String exceeding maximum size.")
            }
            val array = CharArray(value.length * count)
            for (index in value.indices) {
                val v = value[index]
                // Each source char is written at stride position i*length+index; with a one-char
                // value this fills every slot.
                for (i in 0 until count) array[i * value.length + index] = v
            }
            return String(array)
        }
        @JvmStatic fun concatSuffixBuilder(sb: StringBuilder, value: Int, suffix: Char): String = sb.append(value).append(suffix).toString()
        // The builder's existing text comes first, then the exception message; a null message
        // appends "null".
        @JvmStatic fun concatErrorAndBuilder(e: JSONException, sb: StringBuilder): String = sb.append(e.message).toString()
        @JvmStatic fun newBuilderWithInt(i: Int, prefix: String, suffix: String?): StringBuilder = StringBuilder(prefix).append(i).append(suffix)
        // Appends in the order prefix, a, b, number, suffix, so (5,"x","a","b","!") gives "xab5!".
        @JvmStatic fun newBuilderWithParts(i: Int, prefix: String, a: String?, b: String?, suffix: String?): StringBuilder = StringBuilder(prefix).append(a).append(b).append(i).append(suffix)
    }

    /**
     * Every kind signals restored DRM keys to the dispatcher argument.
     */
    override fun accept(p0: Any?) {
        (p0 as DrmSessionEventListener.EventDispatcher).drmKeysRestored()
    }

    /**
     * Kind 15 logs and reports a session-start error, then returns a retry result instead of a
     * boolean. Kind 11 wraps a track group, and other kinds use a helper.
     */
    override fun apply(p0: Any?): Any? {
        return when (kind) {
            11 -> TrackGroupArray.a(p0 as TrackGroup?)
            15 -> {
                val e = p0 as Throwable
                AppLogger.shared.debug("active error! $e")
                ErrorLogHolder.instance.report(ErrorCode.ERROR_SESSION_START_ERROR, e.message)
                ListenableWorker.Result.retry()
            }
            else -> com.applovin.impl.sdk.ad.b_2.H(p0 as v4_2?)
        }
    }

    /**
     * Kind chooses the extractor set: 12 and 13 pick their formats, and any other kind picks the
     * program-stream extractor.
     */
    override fun createExtractors(): Array<out Extractor> {
        return when (kind) {
            12 -> AmrExtractor.a()
            13 -> Mp4Extractor.c()
            else -> PsExtractor.a()
        }
    }

    /**
     * The helper takes the offset first and the bytes second.
     */
    override fun decode(bytes: ByteArray, offset: Int): Bitmap {
        return BitmapFactoryImageDecoder.Factory.a(offset, bytes)
    }

    /**
     * Kind 27 expires an ad process callback, and every other kind destroys the argument as a
     * thread handler.
     */
    override fun execute(p0: Any?) {
        when (kind) {
            27 -> (p0 as AdProcessCallback).processExpired()
            else -> (p0 as AdCridThreadHandler).destroy()
        }
    }

    override fun experimentalSetTextTrackTranscodingEnabled(experimentalSetTextTrackTranscodingEnabled: Boolean): ExtractorsFactory {
        return androidx.media3.extractor.c.b(this, experimentalSetTextTrackTranscodingEnabled)
    }

    override fun get(): Any? {
        return AdaptiveRenderingParams.n()
    }

    override fun getDebugPreviewSurfaceView(view: Int, index: Int): SurfaceView? {
        return androidx.media3.common.d.a(view, index)
    }

    /**
     * Kinds 8 and 22 report the first rendered frame to the listener argument.
     */
    override fun invoke(p0: Any?) {
        when (kind) {
            8 -> (p0 as Player.Listener).onRenderedFirstFrame()
            22 -> (p0 as com.google.android.exoplayer2.u_2.c).onRenderedFirstFrame()
            23 -> p0 as PlaybackListener
            24 -> p0 as PlaybackListener
            else -> p0 as PlaybackListener
        }
    }

    override fun onCompleted(p0: Boolean) {
        return `AppEventsManager$start$1`.h(p0)
    }

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory {
        return androidx.media3.extractor.c.c(this, subtitleParserFactory)
    }

    /**
     * A successful task becomes a completed task with a null result, dropping its value; a failed
     * one passes its exception on in a failed task.
     */
    override fun then(p0: Task<Any?>): Any? {
        return if (p0.isSuccessful) Tasks.forResult(null) else Tasks.forException<Any?>(p0.exception!!)
    }

    override fun createExtractors(
        p0: Uri,
        p1: Map<String, List<String>>
    ): Array<out Extractor> {
        return androidx.media3.extractor.c.a(this, p0, p1)
    }

    /**
     * Whatever the argument, returns an already completed task with a null result.
     */
    override fun then(o: Any?): Task<Any?> {
        o as com.google.firebase.remoteconfig.internal.c.a_2?
        return Tasks.forResult(null)
    }
}
