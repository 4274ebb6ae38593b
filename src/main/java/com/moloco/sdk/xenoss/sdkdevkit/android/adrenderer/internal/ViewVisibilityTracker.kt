package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.View
import yn.g_2

/**
 * Tracks [View]'s visibility change.
 */
internal interface ViewVisibilityTracker {
    /**
     * Returns a [g_2] that emits whenever [View]'s visibility is changed.
     */
    fun isVisibleFlow(view: View): g_2<Boolean>
}
