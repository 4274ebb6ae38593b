/*
 * Identifies one ad request; toCacheKey joins engineId, adUnitId and adAmazonSlotId with
 * underscores, using "noamz" for a null slot, e.g. 2_abc_noamz.
 */
package app.ads3

/**
 * 广告配置
 */
data class AdConfig(
    /**
     * 引擎ID
     */
    val engineId: Int,
    /**
     * 广告单元ID
     */
    val adUnitId: String,

    val adAmazonSlotId: String?,

    val requireDisableAutoRetries: Boolean,
) {
    fun toCacheKey(): String {
        return "${engineId}_${adUnitId}_${adAmazonSlotId ?: "noamz"}"
    }
}
