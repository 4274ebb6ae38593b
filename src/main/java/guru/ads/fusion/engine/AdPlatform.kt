/*
 * Represents ad platforms as a fixed set of shared instances that are compared by their short code
 * string. Gson reads and writes them through that code. The nested adapter writes the name on
 * output and passes input strings to fromName, so an unlisted code throws while parsing.
 */
package guru.ads.fusion.engine

import androidx.annotation.Keep
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.io.Serializable

/**
 * Makes Gson use the nested adapter wherever this type appears, so JSON holds the bare code string
 * rather than an object.
 */
@JsonAdapter(AdPlatform.AdPlatformTypeAdapter::class)
@Keep
class AdPlatform private constructor(val name: String) : Serializable {

    companion object {

        @JvmStatic
        val AdMob = AdPlatform("ADMOB")

        @JvmStatic
        val Amazon = AdPlatform("AMZ")

        @JvmStatic
        val Facebook = AdPlatform("FB")

        @JvmStatic
        val IronSource = AdPlatform("ULP")

        @JvmStatic
        val MAX = AdPlatform("MAX")

        @JvmStatic
        val TradPlus = AdPlatform("TP")

        @JvmStatic
        val Pangle = AdPlatform("PG")

        @JvmStatic
        val Invalid = AdPlatform("INVALID")

        @JvmStatic
        val Test = AdPlatform("TEST")

        @JvmField
        val Fusion = AdPlatform("FUSION")

        fun fromName(name: String): AdPlatform {
            // Upper-cases the input, so "admob" resolves to AdMob. Any name outside the listed
            // branches throws IllegalArgumentException.
            return when (name.uppercase()) {
                AdMob.name -> AdMob
                Amazon.name -> Amazon
                Facebook.name -> Facebook
                IronSource.name -> IronSource
                MAX.name -> MAX
                TradPlus.name -> TradPlus
                Pangle.name -> Pangle
                Invalid.name -> Invalid
                Test.name -> Test
                Fusion.name -> Fusion
                else -> throw IllegalArgumentException("Invalid Ad Platform name")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class. Equality then rests only on the code string, which
        // matches hashCode.
        if (javaClass != other?.javaClass) return false
        other as AdPlatform
        return name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name
    }

    @Keep
    class AdPlatformTypeAdapter : TypeAdapter<AdPlatform>() {

        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: AdPlatform?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.value(value.name)
            }
        }

        @Throws(IOException::class)
        override fun read(`in`: JsonReader): AdPlatform? {
            // A JSON null becomes a null platform. The token is consumed so the reader moves past
            // it.
            if (`in`.peek() == JsonToken.NULL) {
                `in`.nextNull()
                return null
            }
            return fromName(`in`.nextString())
        }
    }
}
