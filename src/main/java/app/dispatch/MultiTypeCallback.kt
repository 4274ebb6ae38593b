/*
 * A single class implements about a dozen callback and factory interfaces. The integer kind, fixed
 * at construction, chooses what happens in methods that several interfaces share, such as apply, d
 * and onCompleted. Most methods pass their argument straight to a static helper and return its
 * result, so the object holds no state beyond kind. Any kind not named in a method's cases takes
 * that method's else branch. The companion object holds separate static helpers that build
 * strings, fill maps and bundles, and remember a Compose box measure policy.
 */
package app.dispatch

import analytics.AnalyticsCallback
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.MediaExtractorCompat
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.text.SubtitleParser
import callbacks.ValueCallback
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.PlaybackException
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.video.ad.VerificationResourceMapper
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.vast.model.Verification
import com.smaato.sdk.video.vast.parser.MediaFileParser
import com.tradplus.ads.base.adapter.TPLoadAdapterListener
import com.tradplus.ads.base.common.TPError
import components.ComponentLookup
import components.InstanceFactory
import conversion.Converter
import playback.BundleLists
import playback.ListenerRegistry
import reactive.Mapper
import reporting.ErrorCode
import reporting.ErrorReporter
import store.CachedDocument
import tracks.TrackGroupItem
import tracks.TrackGroupList
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/** One shared callback object; [kind] selects what the methods shared by several interfaces do. */
class MultiTypeCallback(@JvmField val kind: Int) :
    SuccessContinuation<com.google.firebase.remoteconfig.internal.b_2, Void?>,
    ValueCallback<String>,
    ExtractorsFactory,
    Mapper<Any?, Any?>,
    FeatureManager.Callback,
    BiFunction<Any?, Any?, Any?>,
    CheckedFunction<Any?, Any?>,
    com.google.android.exoplayer2.f.a_2<com.google.android.exoplayer2.f>,
    ListenerRegistry.Notification<AnalyticsCallback>,
    Converter<Any?, Any?>,
    Continuation<CachedDocument, CachedDocument?>,
    InstanceFactory<Any?>
{

    /**
     * Ignores the event info and sets kind to 25. No method here has a case for 25, so every
     * method that depends on kind takes its else branch.
     */
    constructor(eventTime: AnalyticsCallback.EventInfo) : this(25)

    /**
     * Ignores both arguments and sets kind to 24, which also reaches only else branches.
     */
    constructor(eventTime: AnalyticsCallback.EventInfo, error: PlaybackException) : this(24)

    /**
     * Serves as the single-argument apply for both Mapper and CheckedFunction. Each branch casts o
     * to the type its kind expects, so a mismatched argument, such as a String with kind 8, throws
     * ClassCastException.
     */
    override fun apply(o: Any?): Any? = when (kind) {
        13 -> {
            val iecError = o as Throwable
            // Reports the throwable's message under ERROR_DELETE_EXPIRED; the message may be null.
            ErrorReporter.Holder.getInstance().report(ErrorCode.ERROR_DELETE_EXPIRED, iecError.message)
            // Returns the pair (-1, -1) instead of a real result, so the error is absorbed rather
            // than rethrown.
            Pair(-1, -1)
        }
        8  -> (o as Tracks.Group).toBundle()
        // Kind 9 hands the extractor to MediaExtractorCompat.a, and every unlisted kind treats o
        // as a String for MediaFileParser.d.
        9  -> MediaExtractorCompat.a(o as Extractor)
        else -> MediaFileParser.d(o as String)
    }

    override fun accept(value: String) {
    }

    /**
     * Serves as the InstanceFactory. The lookup goes unchanged to FirebaseSessionsRegistrar.b, and
     * kind is not read.
     */
    override fun create(container: ComponentLookup): Any? {
        return FirebaseSessionsRegistrar.b(container)
    }

    @Throws(FirebaseFirestoreException::class)
    override fun then(task: Task<CachedDocument>): CachedDocument? {
        // Reading task.result throws if the task failed or has not completed, so such errors leave
        // from here before any check runs.
        val document = task.result
        // There are three outcomes: a found document is returned, a document known to be missing
        // gives null, and any other state throws UNAVAILABLE because the cache alone could not
        // answer.
        return if (document.isFound())
            document
        else if (document.isKnownMissing())
            null
        else
            throw FirebaseFirestoreException(
                "Failed to get document from cache. (However, this document may exist " +
                "on the server. Run again without setting source to CACHE to attempt " +
                "to retrieve the document from the server.)",
                FirebaseFirestoreException.a_2.UNAVAILABLE
            )
    }

    /**
     * Discards the result and returns a task that has already completed with null, so a chained
     * step continues at once.
     */
    override fun then(result: com.google.firebase.remoteconfig.internal.b_2?): Task<Void?> {
        return Tasks.forResult(null)
    }

    /**
     * This is the two-argument BiFunction form. The first argument must be a Verification and the
     * second a HashMap, or the casts throw ClassCastException.
     */
    override fun apply(tag: Any?, url: Any?): Any? {
        return VerificationResourceMapper.b(tag as Verification, url as HashMap<*, *>)
    }

    /**
     * Rebuilds an object from a Bundle. Kind 23 fills a builder field by field, and every other
     * kind builds a TrackGroupList.
     */
    override fun d(bundle: Bundle): com.google.android.exoplayer2.f {
        return when (kind) {
            23 -> {
                // The char sequence fields are read without a key check, so a missing key leaves
                // the builder field null.
                val builder = com.google.android.exoplayer2.p.a_2()
                builder.a = bundle.getCharSequence(com.google.android.exoplayer2.p.K)
                builder.b = bundle.getCharSequence(com.google.android.exoplayer2.p.L)
                builder.c = bundle.getCharSequence(com.google.android.exoplayer2.p.M)
                builder.d = bundle.getCharSequence(com.google.android.exoplayer2.p.N)
                builder.e = bundle.getCharSequence(com.google.android.exoplayer2.p.O)
                builder.f = bundle.getCharSequence(com.google.android.exoplayer2.p.P)
                builder.g = bundle.getCharSequence(com.google.android.exoplayer2.p.Q)
                val mediaUri = bundle.getByteArray(com.google.android.exoplayer2.p.T)
                val fieldExists = com.google.android.exoplayer2.p.m0
                // The key is checked first because getInt returns 0 for a missing key. This keeps
                // an absent value (null) apart from a stored 0.
                val mediaType = if (bundle.containsKey(fieldExists)) bundle.getInt(fieldExists) else null
                // Cloning keeps the builder from sharing the array held in the bundle; a missing
                // array stays null.
                builder.j = mediaUri?.clone()
                builder.k = mediaType
                builder.l = bundle.getParcelable<Uri>(com.google.android.exoplayer2.p.U)
                builder.x = bundle.getCharSequence(com.google.android.exoplayer2.p.f0)
                builder.y = bundle.getCharSequence(com.google.android.exoplayer2.p.g0)
                builder.z = bundle.getCharSequence(com.google.android.exoplayer2.p.h0)
                builder.C = bundle.getCharSequence(com.google.android.exoplayer2.p.k0)
                builder.D = bundle.getCharSequence(com.google.android.exoplayer2.p.l0)
                builder.E = bundle.getCharSequence(com.google.android.exoplayer2.p.n0)
                builder.G = bundle.getBundle(com.google.android.exoplayer2.p.q0)
                val key1 = com.google.android.exoplayer2.p.R
                // A nested bundle is decoded through w_2.c.d only if the key exists and its value
                // is non-null. Otherwise h keeps the builder's default.
                if (bundle.containsKey(key1)) {
                    val nearestBundle = bundle.getBundle(key1)
                    if (nearestBundle != null)
                        builder.h = com.google.android.exoplayer2.w_2.c.d(nearestBundle) as com.google.android.exoplayer2.w_2
                }
                val key2 = com.google.android.exoplayer2.p.S
                if (bundle.containsKey(key2)) {
                    val nearestBundle = bundle.getBundle(key2)
                    if (nearestBundle != null)
                        builder.i = com.google.android.exoplayer2.w_2.c.d(nearestBundle) as com.google.android.exoplayer2.w_2
                }
                // Every remaining int and boolean uses the same containsKey guard, because getInt
                // and getBoolean would otherwise write 0 or false over the builder's defaults.
                val key3 = com.google.android.exoplayer2.p.V
                if (bundle.containsKey(key3))
                    builder.m = bundle.getInt(key3)
                val key4 = com.google.android.exoplayer2.p.W
                if (bundle.containsKey(key4))
                    builder.n = bundle.getInt(key4)
                val key5 = com.google.android.exoplayer2.p.X
                if (bundle.containsKey(key5))
                    builder.o = bundle.getInt(key5)
                val key6 = com.google.android.exoplayer2.p.p0
                if (bundle.containsKey(key6))
                    builder.p = bundle.getBoolean(key6)
                val key7 = com.google.android.exoplayer2.p.Y
                if (bundle.containsKey(key7))
                    builder.q = bundle.getBoolean(key7)
                val key8 = com.google.android.exoplayer2.p.Z
                if (bundle.containsKey(key8))
                    builder.r = bundle.getInt(key8)
                val key9 = com.google.android.exoplayer2.p.a0
                if (bundle.containsKey(key9))
                    builder.s = bundle.getInt(key9)
                val key10 = com.google.android.exoplayer2.p.b0
                if (bundle.containsKey(key10))
                    builder.t = bundle.getInt(key10)
                val key11 = com.google.android.exoplayer2.p.c0
                if (bundle.containsKey(key11))
                    builder.u = bundle.getInt(key11)
                val key12 = com.google.android.exoplayer2.p.d0
                if (bundle.containsKey(key12))
                    builder.v = bundle.getInt(key12)
                val key13 = com.google.android.exoplayer2.p.e0
                if (bundle.containsKey(key13))
                    builder.w = bundle.getInt(key13)
                val key14 = com.google.android.exoplayer2.p.i0
                if (bundle.containsKey(key14))
                    builder.A = bundle.getInt(key14)
                val key15 = com.google.android.exoplayer2.p.j0
                if (bundle.containsKey(key15))
                    builder.B = bundle.getInt(key15)
                val key16 = com.google.android.exoplayer2.p.o0
                if (bundle.containsKey(key16))
                    builder.F = bundle.getInt(key16)
                // The constructed object is the value of this branch and so the result of d.
                com.google.android.exoplayer2.p(builder)
            }
            else -> {
                // A null list means the key was absent, which gives an empty TrackGroupList.
                // Otherwise each bundle becomes a TrackGroupItem through CREATOR, and the items go
                // into the vararg constructor in list order.
                val rules = bundle.getParcelableArrayList<Bundle>(TrackGroupList.KEY_GROUPS)
                if (rules == null) TrackGroupList()
                else TrackGroupList(*BundleLists.fromBundles(TrackGroupItem.CREATOR, rules).toTypedArray())
            }
        }
    }

    /**
     * Returns the extractor array from FragmentedMp4Extractor.b, whatever the kind.
     */
    override fun createExtractors(): Array<Extractor> = FragmentedMp4Extractor.b()

    /**
     * This override and the two below pass this factory, together with their argument, to static
     * helpers in androidx.media3.extractor.c.
     */
    override fun experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled: Boolean): ExtractorsFactory {
        return androidx.media3.extractor.c.b(this, textTrackTranscodingEnabled)
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return androidx.media3.extractor.c.a(this, uri, responseHeaders)
    }

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory {
        return androidx.media3.extractor.c.c(this, subtitleParserFactory)
    }

    /**
     * Kind 17 passes the flag to the app events start callback. Every other kind, including 24 and
     * 25, passes it to ActivityLifecycleTracker.c.
     */
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            17  -> `AppEventsManager$start$1`.k(enabled)
            else -> ActivityLifecycleTracker.c(enabled)
        }
    }

    override fun invoke(listener: AnalyticsCallback) {
    }

    companion object {
        /**
         * Puts the decimal form of color before suffix; for example, 5 and "px" give "5px".
         */
        @JvmStatic
        fun prefixWithInt(color: Int, suffix: String): String = color.toString() + suffix
        /**
         * Puts the prefix first and the number after it; for example, "id=" and 42L give "id=42".
         */
        @JvmStatic
        fun appendLong(color: Long, prefix: String): String = StringBuilder(prefix).append(color).toString()
        /**
         * The Uri is appended through its string form after the prefix.
         */
        @JvmStatic
        fun appendUri(listener: Uri, prefix: String): String = StringBuilder(prefix).append(listener).toString()
        /**
         * Changes the caller's builder as a side effect. canonicalName is null for local and
         * anonymous classes, so the text null is appended for them.
         */
        @JvmStatic
        fun appendCanonicalName(listener: Class<*>, builder: StringBuilder): String {
            builder.append(listener.canonicalName)
            return builder.toString()
        }
        /**
         * Appends in argument order; for example, "a", 1, "-", 2, "b" give "a1-2b".
         */
        @JvmStatic
        fun buildKey(listener: String, color: Int, infix: String, canvas: Int, paint: String): String =
            StringBuilder(listener).append(color).append(infix).append(canvas).append(paint).toString()
        /**
         * Plain concatenation in argument order.
         */
        @JvmStatic
        fun concatThree(listener: String, color: String, third: String): String = listener + color + third
        /**
         * Each call returns a new list whose single calls are synchronized. Iterating over it
         * still needs a lock held on the list.
         */
        @JvmStatic
        fun newSyncList(): MutableList<Any?> = Collections.synchronizedList(ArrayList())
        /**
         * Packs the three channels into one int with full alpha, replacing any entry already
         * stored under key.
         */
        @JvmStatic
        fun putColor(r: Int, g: Int, b: Int, map: HashMap<String, Int>, key: String) {
            map[key] = Color.rgb(r, g, b)
        }
        @JvmStatic
        fun removePref(preferences: SharedPreferences, key: String) {
            // apply writes to disk in the background. A read right after the call sees the removal
            // in memory, but the file may not be updated yet.
            preferences.edit().remove(key).apply()
        }
        @JvmStatic
        fun putCurrentTime(bundle: Bundle, key: String) {
            // The timestamp comes from zzv.zzD().currentTimeMillis() and replaces any value
            // already stored under key.
            bundle.putLong(key, zzv.zzD().currentTimeMillis())
        }
        @JvmStatic
        fun notifyLoadFailed(id: String, listener: TPLoadAdapterListener) {
            // Wraps id in a TPError and reports it to the listener as a load failure.
            listener.loadAdapterLoadFailed(TPError(id))
        }
        @JvmStatic
        fun scaleAndOffset(listener: Int, color: Int, divisor: Int, canvas: Int): Int {
            // Multiplies before dividing, so truncation applies to the product. For example, 7, 3,
            // 2, 1 give 21 / 2 = 10, plus 1, which is 11. A divisor of 0 throws
            // ArithmeticException.
            return listener * color / divisor + canvas
        }
        /**
         * Adds the text's character count to the two ints; for example, 2, 4 and "abc" give 9.
         */
        @JvmStatic
        fun sumWithLength(listener: Int, color: Int, text: String): Int = text.length + listener + color
        @JvmStatic
        fun rememberBoxPolicy(composable: Alignment.Companion, propagateMinConstraints: Boolean, composer: Composer, listener: Int, color: Int): MeasurePolicy {
            // Only TopStart is read from the companion, so the alignment is always top-start.
            // listener is passed as the final int argument.
            val policy = BoxKt.rememberBoxMeasurePolicy(composable.TopStart, propagateMinConstraints, composer, listener)
            // The replaceable group keyed by color is opened after the policy is remembered and is
            // still open on return, so the caller must end it.
            composer.startReplaceableGroup(color)
            return policy
        }
    }
}
