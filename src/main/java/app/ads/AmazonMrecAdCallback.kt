/*
 * Adapts one owner object to two roles: as an Amazon DTB ad callback it treats owner as an MrecAd,
 * and as an instance constructor it treats owner as a reflected Type. Both ad outcomes end the
 * same way. The Amazon result is attached to the ad view under a local extra key and the view is
 * loaded, so the request goes ahead whether or not the Amazon bid succeeded.
 */
package app.ads

import androidx.browser.trusted.i_2
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.google.gson.JsonIOException
import factory.InstanceConstructor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.EnumSet
import logging.IronLog
import mrec.MrecAd

class AmazonMrecAdCallback @JvmOverloads constructor(@JvmField var owner: Any? = null) : DTBAdCallback, InstanceConstructor {
    companion object {
        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun readEnumConstant(buffer: ByteBuffer): AmazonMrecAdCallback {
            // Only the low five bits are kept, giving an index from 0 to 31 into
            // FusionAdsException's entries; for example, byte 0x25 becomes 5.
            val byte: Int = buffer.get().toInt() and 0x1F
            val item: FusionAdsException?
            if (byte < 0x100) {
                item = FusionAdsException.entries[byte]
            } else {
                FusionAdsException.UNKNOWN
                item = null
            }
            return AmazonMrecAdCallback(item)
        }
    }

    override fun construct(): Any {
        // Expects a type such as EnumSet<Color>, whose first type argument must be a plain Class,
        // so the result is an empty EnumSet of Color; raw or wildcard types raise JsonIOException.
        val type = owner as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: ${type.toString()}")
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: ${type.toString()}")
        }
        @Suppress("UNCHECKED_CAST") val enumType = elementType as Class<Nothing>
        return EnumSet.noneOf(enumType)
    }
    override fun onFailure(adError: AdError) {
        val message = i_2.j("Amazon:Oops mrec ad load has failed: ", adError.message)
        (owner as MrecAd).run {
            IronLog.log("MrecAd", message)
            adView?.setLocalExtraParameter("amazon_ad_error", adError)
            adView?.loadAd()
        }
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        (owner as MrecAd).run {
            IronLog.log("MrecAd", "Amazon MrecAd load success")

            adView?.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
            adView?.loadAd()
        }
    }
}
