/*
 * Holds a set of small converters, factories and callbacks, with the constructor's type code
 * choosing the behaviour in apply, invoke and onCompleted. Its main piece of real logic is in
 * apply's type 0, which turns cursor rows into BackendContext objects. The companion offers
 * stateless arithmetic, string-building, layout, path and logging helpers. The type field is the
 * only state and never changes after construction.
 */
package app.helpers

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.widget.RelativeLayout

import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.media3.common.Label
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.ogg.OggExtractor
import androidx.media3.extractor.text.SubtitleParser

import analytics.EventArgs

import backend.BackendContext

import com.applovin.impl.h3_2
import com.applovin.impl.j3
import com.applovin.impl.v4_2
import com.applovin.mediation.adapters.ByteDanceMediationAdapter
import com.explorestack.protobuf.DescriptorProtos
import com.facebook.FacebookSdk
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzgya
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.mbridge.msdk.foundation.tools.o0_2
import com.smaato.sdk.video.fi.CheckedFunction

import components.InstanceContainer
import components.InstanceFactory

import conversion.Converter

import events.ListenerSet2

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.utils.lazy.LazyValue

import mapping.Mapper

import scheduling.SendPriorityCodes

import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ScheduledExecutorService

class TypedHelper(val type: Int) :
    Converter,
    Mapper,
    ExtractorsFactory,
    InstanceFactory,
    h3_2.a_2,
    Function<Any?, Any?>,
    FeatureManager.Callback,
    CheckedFunction<Any?, Any?>,
    ListenerSet2.ListenerAction,
    TextInputLayout.e,
    LazyValue<Any?> {

    /**
     * Drops its arguments and fixes the type at 26.
     */
    constructor(source: EventArgs.Source, position: Int) : this(26)

    /**
     * Only the type argument is kept; source and value are discarded.
     */
    constructor(source: EventArgs.Source, value: Any?, type: Int) : this(type)

    /**
     * Drops its arguments and fixes the type at 25.
     */
    constructor(source: EventArgs.Source, name: String, first: Long, second: Long) : this(25)

    companion object {
        fun scaledDifference(size: Float, rowPosition: Float, pad: Float, width: Float): Float {
            // Computes (pad - size * rowPosition) * width; for example size 2, rowPosition 3, pad
            // 10 and width 0.5 give (10 - 6) * 0.5 = 2.
            return (pad - (size * rowPosition)) * width
        }

        fun sumWithOffset(offset: Int, i: Int, value: Int): Int {
            return zzgya.zzD(offset) + i + value
        }

        fun linearIndex(rowIndex: Int, mines: Int, numColumns: Int, xStart: Int): Int {
            // Gives the flat index of a cell once the row is shifted by mines; for example
            // rowIndex 3, mines 1, numColumns 10 and xStart 4 give 2 * 10 + 4 = 24.
            return ((rowIndex - mines) * numColumns) + xStart
        }

        fun createLayoutParams(width: Int, height: Int, rule: Int) = RelativeLayout.LayoutParams(
            width, height
        ).apply { addRule(rule) }

        fun startPath(nodeX: Float, nodeY: Float) = PathBuilder().moveTo(
            nodeX, nodeY
        )

        // Recycles the parcel right after reading the binder, so the caller must not read from the
        // parcel afterwards.
        fun readBinderWrapper(binder: Parcel) =
            IObjectWrapper.Stub.asInterface(binder.readStrongBinder()).also {
                binder.recycle()
            }

        fun getMessageType(aps: Int) = DescriptorProtos.getDescriptor().run {
            // Indexes the descriptor's message-type list; an index outside it throws.
            this.messageTypes[aps]
        }

        fun buildString(versionCode: Int, d: String, productId: String, eTime: String): String {
            return StringBuilder(d).append(versionCode).append(productId)
                .append(eTime).toString()
        }

        fun appendInterned(builder: StringBuilder, apsField: String, value: String): String {
            // Mutates the builder passed in, so the same builder also holds the appended text
            // after the call.
            return builder.append(apsField.intern()).append(value).toString()
        }

        fun formatLocalized(args: Array<Any?>, s: Int, locale: Locale, literal: String, pattern: String): String {
            // Formats with only the first s arguments. If s exceeds the array length,
            // Arrays.copyOf pads with nulls, and a negative s throws.
            return String.format(locale, literal, *Arrays.copyOf(args, s))
        }

        fun buildConcat(
            fd: String,
            firstName: String,
            lastName: String,
            unit: String,
            postalcode: String
        ): StringBuilder = StringBuilder(fd).append(firstName)
            .append(lastName).append(unit).append(postalcode)

        fun logWithTag(s: String, j: String, tag: String) = o0_2.a(
            tag,
            StringBuilder(s).append(j).toString()
        )

        // Appends d to the given builder, mutating it, before passing the text to the listener's
        // log.
        fun logMessage(b: StringBuilder, d: String, listener: ByteDanceMediationAdapter) =
            listener.log(b.append(d).toString())
    }

    override fun a(aDTrackData: Any?): Any = j3.b(aDTrackData as Long)

    override fun apply(container: Any?): Any? =
        when (type) {
            // Reads from the cursor's current position onward and leaves it open, so closing and
            // positioning belong to the caller. Each row reads column 1 as the backend name,
            // column 2 as the priority code and column 3 as optional Base64 extras.
            0 -> {
                // Reads backend name, priority and Base64 extras from each row
                val cursor = container as Cursor
                val list = ArrayList<Any?>()
                while (cursor.moveToNext()) {
                    // A null backend name stops the whole read with NullPointerException, and rows
                    // gathered so far are discarded.
                    val string: String = cursor.getString(1) ?: throw NullPointerException("Null backendName")
                    val priority = SendPriorityCodes.fromValue(cursor.getInt(2))
                    val string2 = cursor.getString(3)
                    // Null extras stay null; otherwise they are decoded with flags 0, and
                    // malformed Base64 throws IllegalArgumentException.
                    list.add(BackendContext(string, if (string2 == null) null else Base64.decode(string2, 0), priority))
                }
                list
            }
            5 -> Label.fromBundle(container as Bundle)
            6 -> (container as TrackGroup).toBundle()
            7 -> (container as TrackGroupArray).toBundle()
            13 -> com.applovin.impl.sdk.ad.b_2.D(container as v4_2)
            else -> java.lang.Float.parseFloat(container as String)
        }

    /**
     * Ignores the container and returns the executor held by ExecutorsRegistrar.a, cast to
     * ScheduledExecutorService.
     */
    override fun create(type: InstanceContainer): Any = ExecutorsRegistrar.a.get() as ScheduledExecutorService

    override fun createExtractors(): Array<Extractor> {
        return OggExtractor.a()
    }

    override fun experimentalSetTextTrackTranscodingEnabled(z: Boolean): ExtractorsFactory {
        return androidx.media3.extractor.c.b(this, z)
    }

    override fun get(): Any? {
        return AdaptiveRenderingParams.e()
    }

    /**
     * Only checks that the argument is an EventArgs; none of the type branches takes any further
     * action.
     */
    override fun invoke(eventKey: Any?) {
        eventKey as EventArgs
        when (type) {
            24 -> {}
            25 -> {}
            26 -> {}
            else -> {}
        }
    }

    override fun onCompleted(complete: Boolean) {
        // Type 16 forwards the completion flag to one handler, and every other type forwards it to
        // the other.
        when (type) {
            16 -> FacebookSdk.g(complete)
            else -> `AppEventsManager$start$1`.d(complete)
        }
    }

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory {
        return androidx.media3.extractor.c.c(this, subtitleParserFactory)
    }

    /**
     * Hands this factory, the URI and the response headers to the shared helper, so its output
     * does not depend on the type field.
     */
    override fun createExtractors(uri: Uri, mutableMap: Map<String, List<String>>): Array<Extractor> {
        return androidx.media3.extractor.c.a(this, uri, mutableMap)
    }
}
