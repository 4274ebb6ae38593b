/*
 * Connects one DEC configuration to a companion renderer, a VAST renderer and a set of event
 * trackers. All of them share one main-thread coroutine scope that the controller owns. Lifecycle
 * calls are split between the renderers: reset goes to the companion renderer, pause and resume go
 * to the VAST renderer, and destroy tears down both the scope and the VAST renderer. Button
 * tracking goes to the tracker bundle, and the events exposed to callers come from the companion
 * renderer.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.DecConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderEvents
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAdData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import vm.o1_2

internal class DECControllerImpl(
    private val dec: DecConfig,
    vastAdData: VastAdData?,
    companionSlot: Int,
    context: Context,
    customUserEventBuilderService: UserEventBuilderService,
    private val externalLinkHandler: ExternalLinkHandler,
) : DECController {

    /**
     * Runs on the Main dispatcher and is handed to both renderers. Once destroy cancels it, no new
     * coroutine launched on it, including those from onEvent, will run.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val companionRenderer: CompanionRenderer = CompanionRenderer(
        companionSlot,
        scope,
    )

    /**
     * listOfNotNull turns each optional URL into a list: a null URL gives an empty list, and a
     * present URL gives a one-element list.
     */
    private val eventTrackers = EventTrackers(
        customUserEventBuilderService = customUserEventBuilderService,
        clickTrackingUrls = listOfNotNull(dec.clickTrackingUrl),
        errorTrackingUrls = listOfNotNull(dec.errorTrackingUrl),
        finishTrackingUrls = listOfNotNull(dec.finishTrackingUrl),
    )

    /**
     * Built with no replay and no extra buffer, so emit waits for current subscribers. An event
     * emitted while nobody collects is lost.
     */
    private val _events = MutableSharedFlow<DECEvent>()
    private val sharedEvents = _events

    private val adSessionToken = dec.adSessionToken
    private val ctaUrl = dec.ctaUrl
    private val endCardUrl = dec.endCardUrl

    /**
     * If vastAdData is null, the ad, width, height and text arguments are all null.
     */
    private val vastRenderer: VastRenderer = VastRenderer(
        vastAdData?.vastAd,
        vastAdData?.width,
        vastAdData?.height,
        vastAdData?.text,
        scope,
        context,
        customUserEventBuilderService,
        externalLinkHandler,
        null,
        null,
    )

    /**
     * Emits the event to the controller's event flow on the controller's scope.
     */
    fun onEvent(event: DECEvent) {
        // Launching keeps onEvent non-suspending for callers, and it means delivery happens later
        // on the main thread.
        scope.launch {
            _events.emit(event)
        }
    }

    override fun reset() {
        companionRenderer.reset()
    }

    /**
     * The scope is cancelled before the VAST renderer is destroyed, so coroutines on the shared
     * scope stop before the renderer is released.
     */
    override fun destroy() {
        scope.cancel()
        vastRenderer.destroy()
    }

    override fun pause() {
        vastRenderer.pause()
    }

    override fun resume() {
        vastRenderer.resume()
    }

    override fun trackButton(button: UserEventBuilderService.Interaction.Button) {
        eventTrackers.buttonTracker.track(button)
    }

    override fun trackButtonType(buttonType: UserEventBuilderService.Interaction.Button.ButtonType) {
        eventTrackers.buttonTracker.track(buttonType)
    }

    /**
     * Returns the companion renderer's stream, not _events, so events passed to onEvent do not
     * appear here.
     */
    override val events: o1_2<RenderEvents.Event>
        get() = companionRenderer.events
}
