/*
 * Groups a button tracker and a VAST tracker with three tracking URL lists for one DEC session.
 * The URL lists are mutable and may be null. Each holder creates its own trackers when it is
 * built, so two holders never share tracker state.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ButtonEventTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ButtonTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastEventTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService

/**
 * Bundles the trackers used by the DEC flow:
 * - buttonTracker: tracks button events
 * - vastTracker: tracks VAST events
 *
 * Also holds the click, error and finish tracking URL lists.
 */
internal class EventTrackers(
    private val customUserEventBuilderService: UserEventBuilderService,
    var clickTrackingUrls: List<String>?,
    var errorTrackingUrls: List<String>?,
    var finishTrackingUrls: List<String>?,
) {

    /**
     * Both trackButton and trackButtonType in the controller go through this single instance.
     */
    val buttonTracker: ButtonEventTracker = ButtonTracker()
    val vastTracker: VastEventTracker = VastTracker()
}
