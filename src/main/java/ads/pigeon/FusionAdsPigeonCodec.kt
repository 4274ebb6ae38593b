/*
 * The pigeon message codec of the ads API: the standard codec plus the API's own types, each written
 * as a type byte and then its fields as a list (AdFormat as its raw index). Events, which have no
 * list form of their own, are written field by field in declaration order.
 */
package ads.pigeon

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class FusionAdsPigeonCodec : StandardMessageCodec() {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        // The type arrives as a signed byte, so masking with 0xff turns a stored byte such as -127
        // back into 129 before it is compared with the custom codes.
        val code = type.toInt() and 0xff
        if (code == 129) {
            // AdFormat is the one custom type whose payload is a bare number rather than a list; a
            // null payload yields null instead of an AdFormat.
            return (readValue(buffer) as Number?)?.let { AdFormat.ofRaw(it.toInt()) }
        }
        // Only 130 to 145 remain custom list types here, so every other code, the standard types
        // included, is decoded by StandardMessageCodec.
        if (code !in 130..145) {
            return super.readValueOfType(type, buffer)
        }
        // Each remaining custom type was written as a list, so the payload is read first and each
        // branch picks its fields by index; a payload that is not a list fails this cast with
        // ClassCastException.
        val f = readValue(buffer) as List<Any?>
        return when (code) {
            130 -> AdSlotRequest.fromList(f)
            131 -> MRecShowRequest.fromList(f)
            132 -> AdInfo2(f[0] as Map<String, Any?>)
            133 -> LoadFailedInfoData(f[0] as Map<String, Any?>)
            134 -> FusionErrorData(f[0] as Map<String, Any?>)
            135 -> FusionRewardData(f[0] as Map<String, Any?>)
            136 -> AdLoaded(f[0] as AdInfo2)
            137 -> AdLoadFailed(f[0] as LoadFailedInfoData)
            138 -> AdClickEvent(f[0] as AdInfo2)
            139 -> AdCompletedEvent(f[0] as AdInfo2)
            // The two-field events take a second element that may be null.
            140 -> UserRewardedEvent(f[0] as AdInfo2, f[1] as FusionRewardData?)
            141 -> AdRewardEvent(f[0] as AdInfo2, f[1] as FusionErrorData?)
            142 -> AdRevenuePaid(f[0] as AdInfo2)
            143 -> AdHidden(f[0] as AdInfo2)
            144 -> BannerAdExpandedEvent(f[0] as AdInfo2)
            else -> FusionAdsPlatformBannerAdCollapsed(f[0] as AdInfo2)
        }
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        // Each case yields the type code and the payload that follows it; any value without a case
        // goes to the standard codec unchanged.
        val (code, fields) = when (value) {
            is AdFormat -> 129 to value.raw
            is AdSlotRequest -> 130 to value.toList()
            is MRecShowRequest -> 131 to value.toList()
            is AdInfo2 -> 132 to listOf(value.data)
            is LoadFailedInfoData -> 133 to listOf(value.data)
            is FusionErrorData -> 134 to listOf(value.data)
            is FusionRewardData -> 135 to listOf(value.data)
            is AdLoaded -> 136 to listOf(value.ad)
            is AdLoadFailed -> 137 to listOf(value.loadFailedInfo)
            is AdClickEvent -> 138 to listOf(value.ad)
            is AdCompletedEvent -> 139 to listOf(value.ad)
            is UserRewardedEvent -> 140 to listOf(value.ad, value.reward)
            is AdRewardEvent -> 141 to listOf(value.ad, value.error)
            is AdRevenuePaid -> 142 to listOf(value.ad)
            is AdHidden -> 143 to listOf(value.ad)
            is BannerAdExpandedEvent -> 144 to listOf(value.ad)
            is FusionAdsPlatformBannerAdCollapsed -> 145 to listOf(value.ad)
            else -> return super.writeValue(stream, value)
        }
        stream.write(code)
        // The payload goes through writeValue again, so nested custom values such as the AdInfo2
        // inside an event get their own type code.
        writeValue(stream, fields)
    }
}
