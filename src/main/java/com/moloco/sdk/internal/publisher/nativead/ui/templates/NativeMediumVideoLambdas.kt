/*
 * Renders NativeMediumVideo at 300 by 250 dp from fixed sample data. The video slot gets an
 * anonymous AdViewModel that reports a single linear part with its own anonymous LinearViewModel.
 * Each flow is a MutableStateFlow exposed as a StateFlow, and no code here emits to it, so every
 * value stays at its first setting. Every callback on both view models is empty, so clicks,
 * progress, mute changes and errors go nowhere. The text, rating, CTA and close lambdas are empty
 * as well.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackProgress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ValueWrapper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Preview sample for NativeMediumVideo with a stub ad view model and placeholder ad content.
 */
val nativeMediumVideoLambda1: (@Composable (() -> Unit)) = {
    NativeMediumVideo(
        modifier = Modifier
            .size(300.dp, 250.dp),
        data = NativeMediumVideoData(
            videoAd = NativeMediumVideoData.Video(
                object : AdViewModel {
                    // Stays false, and onReplay below does nothing.
                    override val canReplay: StateFlow<Boolean> = MutableStateFlow(false)
                    // The current part never changes, so the template only ever sees this one
                    // Linear part.
                    override val currentAdPart: StateFlow<AdViewModel.AdPart> = MutableStateFlow(
                        AdViewModel.AdPart.Linear(
                            object : LinearViewModel {
                                // The player is given a remote MP4 URL, so the video has to be
                                // fetched over the network to play.
                                override val videoUri: String =
                                    "https://file-examples.com/storage/fee472ce6e64b122ba0c8b3/2017/04/file_example_MP4_640_3MG.mp4"
                                // Playback starts at 0 ms, wrapped in ValueWrapper as the
                                // interface requires.
                                override val startFromMillis: StateFlow<ValueWrapper<Long>> =
                                    MutableStateFlow(ValueWrapper(0L))
                                // No skip delay is supplied.
                                override val canSkipAfterSeconds: StateFlow<Int?> = MutableStateFlow(null)
                                // Its type is inferred as MutableStateFlow<Nothing?>, which still
                                // satisfies the nullable StateFlow override because StateFlow is
                                // covariant.
                                override val icon = MutableStateFlow(null)
                                // Starts muted and stays muted, because onMuteChange is empty and
                                // never updates this flow.
                                override val mute: StateFlow<Boolean> = MutableStateFlow(true)
                                // Marks this creative as the last one to show.
                                override val isLastAdCreativeToShow: Boolean = true
                                // Player and interaction events from here down are accepted and
                                // dropped.
                                override fun onProgress(progress: PlaybackProgress?) {}
                                override fun onClickThrough(position: CustomUserEventBuilderService.UserInteraction.Position) {}
                                override fun onButtonRendered(button: CustomUserEventBuilderService.UserInteraction.Button) {}
                                override fun onButtonUnRendered(buttonType: CustomUserEventBuilderService.UserInteraction.Button.ButtonType) {}
                                override fun onIsPlaying(isPlaying: Boolean) {}
                                override fun onError(message: String?) {}
                                override fun onSkip() {}
                                override fun onIconClick() {}
                                override fun onMuteChange(isMuted: Boolean) {}
                                override fun onIconDisplayed() {}
                                override fun onDisplayStarted() {}
                            }
                        )
                    )
                    // No close action is ever reported.
                    override val closeAction: StateFlow<AdViewModel.CloseAction?> = MutableStateFlow(null)
                    // Reports the call to action as available from the start.
                    override val ctaAvailable: StateFlow<Boolean> = MutableStateFlow(true)
                    // The close, CTA, timer, button and replay callbacks below are all empty.
                    override fun onClose() {}
                    override fun onCTA() {}
                    override fun onCloseDelayPassed() {}
                    override fun onButtonRendered(button: CustomUserEventBuilderService.UserInteraction.Button) {}
                    override fun onButtonUnRendered(buttonType: CustomUserEventBuilderService.UserInteraction.Button.ButtonType) {}
                    override fun onReplay() {}
                }
            ) {},
            title = NativeTemplateBaseData.TextField("Bubble Pop! Puzzle Game Legend") {},
            advertiserName = NativeTemplateBaseData.TextField("Sample Studio") {},
            privacyInformationIconData = NativeTemplateBaseData.Image(
                "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s"
            ) {},
            starRating = NativeTemplateBaseData.Rating(4, 5) {},
            call2Action = NativeTemplateBaseData.CTA("Download Now") {},
            close = {},
            onClick = {}
        )
    )
}
