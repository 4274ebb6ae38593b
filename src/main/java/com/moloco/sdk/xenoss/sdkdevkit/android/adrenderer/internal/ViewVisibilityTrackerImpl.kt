package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.View
import yn.g_2
import yn.i_2

/**
 * Holds no state; each call builds a new flow for the given view.
 */
internal class ViewVisibilityTrackerImpl : ViewVisibilityTracker {

    /**
     * Returns a [g_2] that emits ad view's visibility.
     * Whenever [View] is attached or detached from window, it emits new visibility.
     */
    override fun isVisibleFlow(view: View): g_2<Boolean> = i_2.g<Boolean> {
        // The emitted visibility follows window attachment, recomputed on each attach or detach.
        collectLatestIsAttachedWindow(scope = this, view = view)
    }.conflateDistinctMain()
}
