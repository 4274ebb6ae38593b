/*
 * Builds a native ad view that plays a VAST video next to title, icon, CTA, sponsored and rating
 * assets, and returns null if a required asset is missing. Each successful call first runs destroy
 * to tear down the previous controller and coroutine scope. It then creates a fresh MainScope and
 * AdController held in fields, so each provider keeps at most one live video session. Controller
 * events are mapped onto the completion and error callbacks, and the controller is shown before
 * the Compose view wrapper is returned. Callers should call destroy when the view is discarded, to
 * release the controller and stop event collection.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.app.Activity
import android.view.View

import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumVideo
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumVideoData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.PreparedNativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdControllerEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class NativeMediumVideoAdViewProvider(
    private val externalLinkHandler: ExternalLinkHandler,
) : NativeAdViewProvider {
    private var vastAdController: AdController? = null
    private var scope: CoroutineScope? = null

    override fun createNativeAdView(
        activity: Activity,
        customUserEventBuilderService: CustomUserEventBuilderService,
        assets: PreparedNativeAssets,
        onAssetClick: (clickId: Int?) -> Unit,
        onVastCompletionStatus: (completed: Boolean) -> Unit,
        privacyButtonRequired: Boolean,
        onPrivacyClick: () -> Unit,
        onError: (sdkException: Int) -> Unit,
    ): View? {
        // Title, icon and CTA are required, and a missing one returns null. This happens before
        // destroy runs, so the previously created controller stays alive in that case.
        val title = assets.provideTitle(onAssetClick) ?: return null
        val icon = assets.provideIcon(onAssetClick) ?: return null
        val cta = assets.provideCTAText(onAssetClick) ?: return null
        val videoAssetId = 3
        // The video is looked up by the fixed key videoAssetId, and the same number is passed to
        // onError when the controller reports an error.
        val video = assets.videos[videoAssetId] ?: return null

        // Destroy previous ad controller
        destroy()

        // Create new scope and ad controller
        val adScope = MainScope()
        // destroy has to run before this assignment, otherwise the old scope would be overwritten
        // without being cancelled and its collector would keep invoking the old callbacks.
        scope = adScope
        val adController = AdController(
            video.vastAd,
            externalLinkHandler,
            activity,
            customUserEventBuilderService,
            true,
            false,
            0,
            false,
            false,
            0,
        ).apply {
            // Kept in a field so that a later destroy, or the next createNativeAdView call, can
            // release this controller.
            vastAdController = this
        }

        // Listen for ad controller events
        adController.event.onEach { event ->
            when (event) {
                // Complete reports true and Skip reports false to onVastCompletionStatus, while
                // any other event is ignored.
                AdControllerEvent.Complete -> onVastCompletionStatus(true)
                AdControllerEvent.Error -> onError(videoAssetId)
                AdControllerEvent.Skip -> onVastCompletionStatus(false)
                else -> {}
            }
        }.launchIn(adScope)

        // Show ad
        adController.show()

        // The template receives the same adController that was already shown, so playback state
        // belongs to the provider and not to the view.
        return NativeAdComposeViewWrapper(activity) {
            NativeMediumVideo(
                it,
                NativeMediumVideoData(
                    video = NativeMediumVideoData.Video(
                        vastAdController = adController,
                        linkOnClick = video.createOnClick(onAssetClick),
                    ),
                    title = title,
                    sponsored = assets.provideSponsored(onAssetClick),
                    iconUrl = icon,
                    rating = assets.provideRating(onAssetClick),
                    ctaText = cta,
                    privacyOnClick = createPrivacyOnClick(privacyButtonRequired, onPrivacyClick),
                    mainLinkOnClick = createContainerOnClick(onAssetClick),
                ),
            )
        }
    }

    override fun destroy() {
        // The null-safe calls and resets make destroy idempotent, so calling it twice or before
        // any view exists does nothing.
        vastAdController?.destroy()
        vastAdController = null

        // Cancelling the scope stops the event collector launched in createNativeAdView, so no
        // callbacks fire after teardown.
        scope?.cancel()
        scope = null
    }
}
