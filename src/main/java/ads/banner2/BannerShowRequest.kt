/*
 * Bundles an optional placement, optional screen position and offset for showing a banner.
 */
package ads.banner2

import ads.AdPosition

data class BannerShowRequest(
    val placement: String?,
    val position: AdPosition?,
    val offset: Float
)
