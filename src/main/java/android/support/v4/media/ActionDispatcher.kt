/*
 * One object stands in for many single-method callback interfaces, so it can be passed wherever
 * any of them is expected. For d, apply, invoke and onCompleted, the type given to the constructor
 * picks the branch. Every other override always does the same thing, whatever the type. The
 * richest path is d, which rebuilds a format object from a Bundle field by field. Any missing key
 * falls back on a shared default instance. The companion holds unrelated static helpers that join
 * strings, sum sizes or build paths, so callers can share one call.
 */
package android.support.v4.media

import android.os.Bundle
import android.widget.RelativeLayout

import androidx.arch.core.util.Function
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.media3.common.StreamKey
import androidx.work.ListenableWorker

import com.applovin.impl.q2
import com.applovin.impl.v4_2
import com.explorestack.protobuf.CodedOutputStream
import com.facebook.FacebookSdk
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.m_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.w_2
import com.google.firebase.storage.c0_2
import com.google.firebase.storage.y_2
import com.ironsource.sdk.utils.Logger
import com.smaato.sdk.core.remoteconfig.publisher.Param
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.util.fi.Predicate
import com.tradplus.ads.common.serialization.parser.JSONScanner

import f4.PlayerListener

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.ads.networks.nast.NastParams
import io.bidmachine.utils.lazy.LazyValue

import java.io.File
import java.util.Date

import q7.ValueCallback

import v5.Assertions
import v5.BundleUtil
import v5.ListenerSet2

import vk.ValueConsumer

import w5.FormatExtras

/**
 * Shared implementation of several callback interfaces; [type] selects the behaviour
 * for the methods that have more than one.
 */
class ActionDispatcher(@JvmField val type: Int) : Interpolator, ValueCallback, ValueConsumer, Function<Any?, Any?>,
    FeatureManager.Callback, c0_2.a_2<Any?, Any?>, com.smaato.sdk.core.util.fi.Function<Any?, Any?>, Predicate<Any?>,
    com.google.android.exoplayer2.f.a_2<com.google.android.exoplayer2.f>, ListenerSet2.Event<Any?>, Executable<Any?>,
    LazyValue<Any?>, io.bidmachine.Function<Any?, Any?> {

    /**
     * Both event info and value are dropped and only type is kept, so this instance behaves
     * exactly like one built with ActionDispatcher(type).
     */
    constructor(eventInfo: PlayerListener.EventInfo?, value: Any?, type: Int) : this(type)

    companion object {
        @JvmStatic
        fun charAtSum(first: Int, second: Int, third: Int, scanner: JSONScanner): Char {
            // Reads the character at the sum of the three offsets; for example, 2, 3 and 4 read
            // index 9 of the scanner's input.
            return scanner.charAt(first + second + third)
        }

        @JvmStatic
        fun uInt32SizePlus(value: Int, first: Int, second: Int, third: Int): Int {
            // Adds three ints to the varint byte size of value; for example, 300 needs two bytes,
            // so with 1, 1 and 1 the result is 5.
            return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third
        }

        @JvmStatic
        fun colorHashStep(colorValue: Long, offset: Int, multiplier: Int): Int {
            // One step of combining field hashes: the color's hash plus offset, times multiplier.
            // The Long is reinterpreted bit for bit as the packed color value.
            return (Color(colorValue.toULong()).hashCode() + offset) * multiplier
        }

        @JvmStatic
        fun currentTime(): Long {
            // Wall-clock milliseconds since the epoch, read at the moment of the call.
            return Date().time
        }

        @JvmStatic
        fun updateViewConfiguration(
            companion: ComposeUiNode.Companion,
            composer: Composer,
            configuration: ViewConfiguration,
            reusingComposer: Composer,
            updaterComposer: Composer
        ): SkippableUpdater<ComposeUiNode> {
            // Updater.set only runs the setter when the node is new or the value differs from the
            // remembered one, so an unchanged configuration costs nothing.
            Updater<ComposeUiNode>(composer).set(configuration, companion.SetViewConfiguration)
            // The three composers are used in turn: the first receives the configuration, the
            // second is marked for reuse and the third is wrapped for skippable updates.
            reusingComposer.enableReusing()
            return SkippableUpdater(updaterComposer)
        }

        @JvmStatic
        fun prefixFile(file: File?, prefix: String): String {
            // A null file is appended as the text "null", so prefix "dir: " gives "dir: null";
            // otherwise the file's toString supplies its path.
            return StringBuilder(prefix).append(file).toString()
        }

        @JvmStatic
        fun concat(first: String, second: String?, third: String?, fourth: String?): String {
            // Null parts likewise show up as "null" in the joined result.
            return StringBuilder(first).append(second).append(third).append(fourth).toString()
        }

        @JvmStatic
        fun appendTwo(builder: StringBuilder, first: String?, second: String?): String {
            // This mutates the caller's builder, and the returned string includes anything the
            // builder already held.
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun appendMapAndChar(builder: StringBuilder, map: Map<*, *>?, suffix: Char): String {
            // The map is rendered by its own toString, for example {a=1}, followed directly by the
            // suffix character.
            builder.append(map)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun closeWithLines(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float): List<*> {
            // From (0,0), segments (4,0) and (0,3) plus close trace a right triangle. The returned
            // list holds every node the builder has gathered so far, not just these three.
            builder.lineToRelative(dx1, dy1)
            builder.lineToRelative(dx2, dy2)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun addHashedRule(id: String, start: Int, params: RelativeLayout.LayoutParams, verb: Int) {
            // The anchor view id is the hash of the id's tail from start onward; a start past the
            // end of the string throws.
            params.addRule(verb, id.substring(start).hashCode())
        }

        @JvmStatic
        fun logJoined(first: String, second: String?, third: String?, tag: String?) {
            // The message is fully built before logging, so null parts appear as "null".
            Logger.i(tag, StringBuilder(first).append(second).append(third).toString())
        }

        @JvmStatic
        fun appendPair(builder: StringBuilder, first: Int, separator: String?, second: Int, suffix: String?) {
            // For example, 3, "x", 4 and "" write "3x4". Nothing is returned, so the caller reads
            // the result from its own builder.
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }
    }

    /**
     * Both casts throw ClassCastException if the caller passes objects of other classes.
     */
    override fun c(target: Any?, value: Any?) {
        (target as com.google.firebase.storage.l).a(value as y_2.a_2?)
    }

    override fun d(bundle: Bundle): com.google.android.exoplayer2.f {
        // Type 21 decodes a full format; every other type decodes the smaller two-field object.
        return when(type) {
            21 -> invoke(bundle)
            else -> {
                // The Bundle must hold the int 2 under this key; a missing key reads as -1 and
                // fails the check.
                Assertions.checkArgument(bundle.getInt(w_2.b, -1) == 2)
                // A missing int falls back to 5. A missing float reads as -1, and that value picks
                // the one-argument constructor instead of passing the float on.
                val scale = bundle.getInt(com.google.android.exoplayer2.y_2.f, 5)
                val level = bundle.getFloat(com.google.android.exoplayer2.y_2.g, -1.0f)
                if (level == -1.0f) {
                    com.google.android.exoplayer2.y_2(scale)
                } else {
                    com.google.android.exoplayer2.y_2(scale, level)
                }
            }
        }
    }

    /**
     * Missing string, int, long and float keys take the matching field of the shared default J, so
     * a Bundle holding only some keys still yields a complete object.
     */
    private fun invoke(bundle: Bundle): com.google.android.exoplayer2.f {
        val builder = m_2.a_2()
        // The class loader is set before any getParcelable call, so the Metadata and DrmInitData
        // entries can be unparcelled.
        if (bundle != null) {
            val classLoader = BundleUtil::class.java.classLoader
            bundle.classLoader = classLoader
        }
        val defaultFormat: m_2 = m_2.J
        builder.a =
            bundle.getString(m_2.K) ?: defaultFormat.b
        builder.b =
            bundle.getString(m_2.L) ?: defaultFormat.c
        builder.c =
            bundle.getString(m_2.M) ?: defaultFormat.d_3
        builder.d = bundle.getInt(m_2.N, defaultFormat.e)
        builder.e = bundle.getInt(m_2.O, defaultFormat.f)
        builder.f = bundle.getInt(m_2.P, defaultFormat.g)
        builder.g = bundle.getInt(m_2.Q, defaultFormat.h)
        builder.h = bundle.getString(m_2.R) ?: defaultFormat.j
        builder.i = bundle.getParcelable<Metadata>(m_2.S) ?: defaultFormat.k
        builder.j =
            bundle.getString(m_2.T) ?: defaultFormat.l
        builder.k = bundle.getString(m_2.U) ?: defaultFormat.m
        builder.l = bundle.getInt(m_2.V, defaultFormat.n)
        var i = 0
        val list = mutableListOf<ByteArray>()
        // Initialization data is stored as consecutive byte arrays keyed with a base-36 index.
        while (true) {
            // The suffixes run 0 to 9 and then a, b and so on. The loop stops at the first missing
            // index, so a gap drops every later array, and with no arrays the list is empty.
            val byteArray = bundle.getByteArray(m_2.W + "_" + Integer.toString(i, 36))
            if (byteArray == null) {
                break
            }
            list.add(byteArray)
            i += 1
        }
        builder.m = list
        // This field and the byte array below have no default, so a missing key leaves them null.
        builder.n = bundle.getParcelable<DrmInitData>(
            m_2.X
        )
        builder.o = bundle.getLong(m_2.Y, defaultFormat.q)
        builder.p = bundle.getInt(m_2.Z, defaultFormat.r)
        builder.q =
            bundle.getInt(m_2.a0, defaultFormat.s)
        builder.r = bundle.getFloat(m_2.b0, defaultFormat.t)
        builder.s = bundle.getInt(m_2.c0, defaultFormat.u)
        builder.t = bundle.getFloat(m_2.d0, defaultFormat.v)
        builder.u = bundle.getByteArray(m_2.e0)
        builder.v = bundle.getInt(m_2.f0, defaultFormat.x)
        val bundle2 = bundle.getBundle(m_2.g0)
        // Extras are decoded only when their nested Bundle is present; otherwise the builder keeps
        // whatever w it already had.
        if (bundle2 != null) {
            builder.w = FormatExtras.CREATOR.d(bundle2) as FormatExtras
        }
        builder.x = bundle.getInt(m_2.h0, defaultFormat.z)
        builder.y = bundle.getInt(m_2.i0, defaultFormat.A)
        builder.z = bundle.getInt(m_2.j0, defaultFormat.B)
        builder.A = bundle.getInt(m_2.k0, defaultFormat.C)
        builder.B = bundle.getInt(m_2.l0, defaultFormat.D)
        builder.C = bundle.getInt(m_2.m0, defaultFormat.E)
        builder.D = bundle.getInt(m_2.o0, defaultFormat.F)
        builder.E = bundle.getInt(m_2.p0, defaultFormat.G)
        builder.F = bundle.getInt(m_2.n0, defaultFormat.H)
        // The immutable result is built from the filled builder.
        return m_2(builder)
    }

    override fun execute(value: Any?) {
        (value as AdProcessCallback).processShown()
    }

    override fun get(): Any? {
        return AdaptiveRenderingParams.b()
    }

    override fun getInterpolation(fraction: Float): Float {
        // The easing curve comes entirely from Transition.f, so this interpolator ignores type.
        return Transition.f(fraction)
    }

    override fun apply(value: Any?): Any? {
        // Each type code maps to one conversion. Unknown codes fall through to the second
        // StreamKey decoder, which also expects a Bundle.
        return when(type) {
            6 -> StreamKey.fromBundle(value as Bundle)
            8 -> {
                val error = value as Throwable
                // The throwable is never inspected; every input maps to a success result.
                ListenableWorker.Result.success()
            }
            10 -> {
                q2.u(value as v4_2?)
            }
            17 -> (value as Param).getName()
            28 -> NastParams.b(value)
            else -> io.bidmachine.media3.common.StreamKey.fromBundle(value as Bundle)
        }
    }

    override fun test(value: Any?): Boolean {
        // The answer comes from UbCache.a for this markup; a value of any other class throws on
        // the cast.
        return UbCache.a(value as AdMarkup?)
    }

    override fun invoke(value: Any?) {
        // The listener callbacks for these events do nothing; only the listener cast remains.
        when (type) {
            23 -> value as PlayerListener
            else -> value as PlayerListener
        }
    }

    override fun onCompleted(enabled: Boolean) {
        // Type 12 sends the flag to FacebookSdk.h, and any other type sends it to the app-events
        // start callback.
        when(type) {
            12 -> FacebookSdk.h(enabled)
            else -> `AppEventsManager$start$1`.f(enabled)
        }
    }
}
