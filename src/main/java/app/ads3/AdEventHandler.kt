/*
 * Base for ad objects that relay lifecycle events to one optional AdEventListener; each notify
 * method calls the matching callback with its arguments unchanged.
 */
package app.ads3

/**
 * 广告事件处理器
 */
abstract class AdEventHandler(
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

    /**
     * The names the MAX ads use for three of the above: a display failure is a show failure, hidden
     * is the callback the forwarder turns into AdHidden, revenue paid the one it turns into
     * AdRevenuePaid.
     */
    fun notifyDisplayFailed(ad: AdBase, error: AdError2) = notifyShowFailed(ad, error)

    fun notifyHidden(ad: AdBase) = notifyCompleted(ad)

    fun notifyRevenuePaid(ad: AdBase) = notifyExpired(ad)

    /** AdEventListener has no expand or collapse callback, so these reach no listener. */
    fun notifyExpanded(ad: AdBase) = Unit

    fun notifyCollapsed(ad: AdBase) = Unit
}
