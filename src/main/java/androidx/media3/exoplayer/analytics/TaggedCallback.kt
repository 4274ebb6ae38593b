/*
 * Packs a kind and two captured values into one object that can serve as a listener event, parser
 * consumer, checked function, message-channel reply, billing callback and paid-event listener.
 * Methods covering several cases switch on kind, cast target and argument to the handler's
 * parameter types and forward the incoming value; the rest ignore kind. Casts run only when a
 * callback fires, so an instance built with the wrong values fails late with a ClassCastException.
 */
package androidx.media3.exoplayer.analytics

import androidx.media3.common.util.ListenerSet
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.inmobi.media.X9
import com.inmobi.media.ca_2
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.fi.CheckedFunctionUtils
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.Creative
import com.smaato.sdk.video.vast.model.Linear
import com.smaato.sdk.video.vast.parser.CreativeParser
import com.smaato.sdk.video.vast.parser.LinearParser
import com.smaato.sdk.video.vast.parser.ParseResult
import guru.ads.fusion.engine.AdType
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.inapppurchase.Messages

/** Forwards each callback to the handler selected by [kind], passing [target] and [argument] along. */
class TaggedCallback(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) :
    ListenerSet.Event<Any>,
    CheckedFunction<Any, Any>,
    NonNullConsumer<Any>,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any>,
    BasicMessageChannel.Reply<Any>,
    u0.h,
    OnPaidEventListener {

    /**
     * Kinds 0 and 1 go to the media3 collector with a String or an Exception; every other kind
     * goes to the second collector's exception handler.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            0 -> DefaultAnalyticsCollector.q0(
                target as AnalyticsListener.EventTime,
                argument as String,
                listener as AnalyticsListener
            )
            1 -> DefaultAnalyticsCollector.s0(
                target as AnalyticsListener.EventTime,
                argument as Exception,
                listener as AnalyticsListener
            )
            else -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.h(
                target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                argument as Exception,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
            )
        }
    }

    /**
     * Kind is ignored; the billing result and the list are forwarded unchanged, and either may be
     * null.
     */
    override fun a(result: com.android.billingclient.api.c?, list: MutableList<*>?) {
        ca_2.a(target as ca_2, argument as X9, result, list)
    }

    /**
     * Kind 3 parses into a Creative builder and any other kind into a Linear builder, each adding
     * to the captured mutable list.
     */
    override fun accept(value: Any) {
        when (kind) {
            3 -> CreativeParser.e(
                target as Creative.Builder,
                argument as MutableList<*>,
                value as ParseResult<String>
            )
            else -> LinearParser.f(
                target as Linear.Builder,
                argument as MutableList<*>,
                value as ParseResult<String>
            )
        }
    }

    /**
     * Hands both captured functions and the input to CheckedFunctionUtils.a and returns its result
     * unchanged.
     */
    override fun apply_2(t: Any): Any {
        return CheckedFunctionUtils.a(target as CheckedFunction<*, *>, argument as CheckedFunction<*, *>, t)
    }

    /**
     * Forwards the channel's reply, which may be null, together with the captured VoidResult and
     * string.
     */
    override fun reply(reply: Any?) {
        Messages.InAppPurchaseCallbackApi.b(target as Messages.VoidResult, argument as String, reply)
    }

    /**
     * Follows the same steps as the MREC handler in TaggedListener but tags the event as a banner,
     * so a value of 2500 micros logs "Banner ad paid event: 2500" and the event carries
     * AdType.Banner.
     */
    override fun onPaidEvent(value: AdValue) {
        val valueMicros = value.valueMicros
        val `object` = target as ug.g_2
        `object`.n("Banner ad paid event: $valueMicros")
        val adType = AdType.Banner
        val auctionId = `object`.i.b
        val response = argument as AdView
        // Response info may be null, and the network class name is null whenever l is; neither
        // stops the event from reaching i.
        val responseInfo: ResponseInfo? = response.responseInfo
        val l = `object`.l
        val adNetworkClassName = l?.a
        val ab_variant = `object`.b
        val event = ug.a_2(ab_variant, adType, auctionId, responseInfo, value, adNetworkClassName)
        `object`.i(event)
    }
}
