/*
 * Identifies a failed ad load by engine, platform, type and unit, with an optional error.
 */
package app.ads3

import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

data class LoadFailedInfo(
    val engineId: Int,
    val adPlatform: AdPlatform,
    val adType: AdType,
    val adUnitId: String,
    val error: AdError2?,
)
