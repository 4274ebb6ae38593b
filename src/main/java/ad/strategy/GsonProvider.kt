/*
 * Holds one lazily built shared Gson and a TypeToken for deserializing Set<AdPlatform>.
 */
package ad.strategy

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import guru.ads.fusion.engine.AdPlatform

object GsonProvider {
    val gsonLazy = lazy { Gson() }

    val gson: Gson by gsonLazy

    class AdPlatformSetToken : TypeToken<Set<AdPlatform>>()
}
