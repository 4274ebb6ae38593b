package app.ads3

/**
 * 广告事件监听器
 */
interface AdEventListener {
    /**
     * 广告已加载
     */
    fun onAdLoaded(ad: AdBase)

    /**
     * 广告被点击
     */
    fun onAdClicked(ad: AdBase)

    /**
     * 广告已关闭
     */
    fun onAdClosed(ad: AdBase)

    /**
     * ad display impression
     */
    fun onAdDisplayed(ad: AdBase)

    /**
     * ad rewarded
     */
    fun onRewarded(ad: AdBase, reward: RewardInfo?)

    /**
     * ad load failed
     */
    fun onLoadFailed(loadFailedInfo: LoadFailedInfo)

    /**
     * ad impression
     */
    fun onAdImpression(ad: AdBase)

    /**
     * 广告完成
     */
    fun onAdCompleted(ad: AdBase)

    /**
     * 广告展示失败
     */
    fun onAdShowFailed(ad: AdBase, error: AdError2?)

    /**
     * 广告过期了
     */
    fun onAdExpired(ad: AdBase)
}
