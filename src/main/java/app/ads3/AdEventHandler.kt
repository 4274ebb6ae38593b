/*
 * Base for ad objects that relay lifecycle events to one optional AdEventListener; each notify
 * method calls the matching callback with its arguments unchanged.
 */
package app.ads3

/**
 * 广告事件处理器
 */
internal abstract class AdEventHandler(
    val placementId: Int
) {
    /**
     * Replaceable at any time; while null every notify call does nothing, so earlier events are
     * dropped rather than queued.
     */
    var listener: AdEventListener? = null

    fun notifyImpression(ad: AdBase) {
        listener?.onAdImpression(ad)
    }

    fun notifyDisplayed(ad: AdBase) {
        listener?.onAdDisplayed(ad)
    }

    fun notifyClicked(ad: AdBase) {
        listener?.onAdClicked(ad)
    }

    fun notifyShowFailed(ad: AdBase, error: AdError2) {
        listener?.onAdShowFailed(ad, error)
    }

    fun notifyClosed(ad: AdBase) {
        listener?.onAdClosed(ad)
    }

    fun notifyCompleted(ad: AdBase) {
        listener?.onAdCompleted(ad)
    }

    fun notifyLoadFailed(loadFailedInfo: LoadFailedInfo) {
        listener?.onLoadFailed(loadFailedInfo)
    }

    fun notifyLoaded(ad: AdBase) {
        listener?.onAdLoaded(ad)
    }

    fun notifyExpired(ad: AdBase) {
        listener?.onAdExpired(ad)
    }

    fun notifyRewarded(ad: AdBase, reward: RewardInfo) {
        listener?.onRewarded(ad, reward)
    }
}
