/*
 * Bundles a numeric kind with two captured values so one object can stand in for many callback
 * interfaces at once. Each interface method either ignores kind or switches on it to pick a static
 * handler. It then casts target and argument to the types that handler expects and forwards the
 * callback's own parameter. The fields are fixed at construction, so the creator must pair each
 * kind with values of matching types; a mismatch only surfaces as a ClassCastException when the
 * callback fires. Kinds not listed in a switch fall to its else branch rather than being ignored.
 */
package androidx.media3.exoplayer.analytics

import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.EmbeddingInterfaceCompat
import androidx.window.extensions.core.util.function.Consumer
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapters.MolocoMediationAdapter
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.Companion
import com.smaato.sdk.video.vast.model.Wrapper
import com.smaato.sdk.video.vast.parser.CompanionParser
import com.smaato.sdk.video.vast.parser.ParseResult
import com.smaato.sdk.video.vast.parser.WrapperParser
import guru.ads.fusion.engine.AdType
import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.PlaybackParameters
import ma.o
import net.pubnative.lite.sdk.InterstitialActionBehaviour
import net.pubnative.lite.sdk.vpaid.InvalidCTAUrlListener
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast
import ug.k

/** Forwards each callback to the handler selected by [kind], passing [target] and [argument] along. */
class TaggedListener(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) :
    ListenerSet.IterationFinishedEvent<Any>,
    ListenerSet.Event<Any>,
    Consumer<Any>,
    MolocoInitializationListener,
    NonNullConsumer<Any>,
    o,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any>,
    InvalidCTAUrlListener,
    OnPaidEventListener {

    /**
     * Serves both ListenerSet.Event interfaces, since they share this signature, so kind alone
     * decides which collector and payload type apply.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            // Kind 1 sends load data to the media3 collector; target must be an EventTime and
            // listener an AnalyticsListener.
            1 -> DefaultAnalyticsCollector.V(
                target as AnalyticsListener.EventTime,
                argument as MediaLoadData,
                listener as AnalyticsListener
            )
            // Kind 7 routes playback parameters to the second collector; any other kind, such as 0
            // or 5, reaches the metadata handler, where a wrong argument fails at its cast.
            7 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.D(
                target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                argument as PlaybackParameters,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
            )
            else -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.R(
                target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                argument as Metadata,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
            )
        }
    }

    /**
     * Runs once an iteration over listeners ends and never reads kind, so target must be the
     * collector itself and argument the Player, with the flags passed through untouched.
     */
    override fun invoke(listener: Any, flags: androidx.media3.common.FlagSet) {
        DefaultAnalyticsCollector.G(
            target as DefaultAnalyticsCollector,
            argument as Player,
            listener as AnalyticsListener,
            flags
        )
    }

    /**
     * One override satisfies both Consumer and NonNullConsumer because their accept methods have
     * the same shape, which is why kind must tell the cases apart.
     */
    override fun accept(value: Any) {
        when (kind) {
            // Kind 2 hands the received list to EmbeddingCompat.a together with the callback
            // interface and the EmbeddingCompat instance.
            2 -> EmbeddingCompat.a(
                target as EmbeddingInterfaceCompat.EmbeddingCallbackInterface,
                argument as EmbeddingCompat,
                value as List<*>
            )
            // Kind 4 and the default both feed a ParseResult<String> into a builder and the
            // captured mutable list, 4 for a Companion builder and anything else for a Wrapper
            // builder.
            4 -> CompanionParser.j(
                target as Companion.Builder,
                argument as MutableList<*>,
                value as ParseResult<String>
            )
            else -> WrapperParser.e(
                target as Wrapper.Builder,
                argument as MutableList<*>,
                value as ParseResult<String>
            )
        }
    }

    /**
     * Kind is ignored; the adapter and its completion listener are passed with the reported status
     * to the adapter's static handler.
     */
    override fun onMolocoInitializationStatus(status: MolocoInitStatus) {
        MolocoMediationAdapter.g(
            target as MolocoMediationAdapter,
            argument as MaxAdapter.OnCompletionListener,
            status
        )
    }

    /**
     * The result comes straight from source.j.c(lang) and may be null, as the return type allows.
     */
    override fun get_2(): Any? {
        val source = target as ha.o
        val lang = argument as String
        return source.j.c(lang)
    }

    /**
     * Takes no input from the caller, so everything the handler needs comes from the captured
     * controller and behaviour.
     */
    override fun invalidCTAUrl() {
        ViewControllerVast.b(target as ViewControllerVast, argument as InterstitialActionBehaviour)
    }

    /**
     * Logs the paid value, then builds an MREC event from the target's b, the auction id, the
     * view's response info and the network class name, and hands it back to the target's i.
     */
    override fun onPaidEvent(value: AdValue) {
        val valueMicros = value.valueMicros
        val `object` = target as k
        // With valueMicros 1500 the logged text is "MREC ad paid event: 1500".
        `object`.n("MREC ad paid event: $valueMicros")
        val adType = AdType.MRec
        val auctionId = `object`.i.b
        val response = argument as AdView
        // Response info is read when the event fires and may be null; it is passed on as it is.
        val responseInfo: ResponseInfo? = response.responseInfo
        val l = `object`.l
        // When l is null the network class name is null as well, and the event is still built and
        // sent.
        val adNetworkClassName = l?.a
        val ab_variant = `object`.b
        val event = ug.a_2(ab_variant, adType, auctionId, responseInfo, value, adNetworkClassName)
        `object`.i(event)
    }
}
