/*
 * Renders an ad close button that counts seconds down and then shows a close icon, and the
 * countdown only runs while the host lifecycle is resumed. AdCloseCountdownButton remembers a
 * saveable countdown state and passes it to LifecycleAwareCountdown, which ticks it once per
 * second between ON_RESUME and ON_PAUSE. The button also watches the same state through
 * snapshotFlow to report when the countdown finishes. Until then the button draws a countdown
 * part, and after that it draws afterCountdownButtonPart, which by default is the icon from
 * adCloseAfterCountdownIcon.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.Theme
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.TrackableButton
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService.UserInteraction
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The caller gets onCountdownFinished when the state first reports finished, and onButtonRendered
 * comes from TrackableButton with type CLOSE.
 */
@Composable
public fun AdCloseCountdownButton(
    initialSecondsLeft: Int,
    onButtonRendered: (UserInteraction.Button) -> Unit,
    onCountdownFinished: () -> Unit,
    onClose: () -> Unit,
    canCloseAfterCountdown: Boolean,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    size: DpSize = DEFAULT_BUTTON_DP_SIZE,
    fontSize: TextUnit = DEFAULT_FONT_SIZE,
    showCountdown: Boolean = true,
    afterCountdownButtonPart: CountdownButtonPart = adCloseAfterCountdownIcon(),
) {
    // The state is keyed by initialSecondsLeft, so passing a different value replaces the state
    // and starts the count again.
    val countdownState = rememberLifecycleAwareCountdownState(initialSecondsLeft)
    LifecycleAwareCountdown(countdownState)

    // Always invoke the latest callback without restarting the effect
    val currentOnCountdownFinished by rememberUpdatedState(onCountdownFinished)
    // snapshotFlow emits only distinct values, so the callback runs when the finished flag turns
    // true and not on every tick. Keying on the state object keeps the collector alive across
    // recompositions.
    LaunchedEffect(countdownState) {
        snapshotFlow { countdownState.isCountdownFinished() }
            .collect { isFinished ->
                if (isFinished) {
                    currentOnCountdownFinished()
                }
            }
    }

    TrackableButton(
        type = UserInteraction.Button.ButtonType.CLOSE,
        onButtonRendered = onButtonRendered,
    ) {
        // Reading the state here makes this content recompose on each tick. For example, starting
        // from 5 it shows 5, 4, 3 and so on, then switches to the after-countdown part once the
        // state reports finished.
        val part =
            if (countdownState.isCountdownFinished()) {
                afterCountdownButtonPart
            } else {
                CountdownButtonPart.Countdown(
                    secondsLeft = countdownState.secondsLeft,
                    showSeconds = showCountdown,
                )
            }
        CountdownButton(
            part = part,
            modifier = it,
            onClose = onClose,
            canClose = canCloseAfterCountdown,
            color = color,
            size = size,
            fontSize = fontSize,
        )
    }
}

@Preview
@Composable
private fun AdCloseCountdownButtonPreview() {
    Theme {
        AdCloseCountdownButton(
            initialSecondsLeft = 5,
            onButtonRendered = {},
            onCountdownFinished = {},
            onClose = {},
            canCloseAfterCountdown = false,
        )
    }
}

/**
 * Ticks the state while the lifecycle is resumed and stops on pause or when it leaves composition.
 */
@Composable
private fun LifecycleAwareCountdown(state: LifecycleAwareCountdownState) {
    val coroutineScope = rememberCoroutineScope()
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // The observer is registered again if either the state or the lifecycle instance changes.
    DisposableEffect(state, lifecycle) {
        var countdownJob: Job? = null

        fun startCountdownJob() {
            // This guard stops a second loop from ticking in parallel if ON_RESUME arrives while a
            // job is still active.
            if (countdownJob?.isActive == true) return

            countdownJob =
                coroutineScope.launch {
                    // Each tick waits first and then decrements. A pause during the delay cancels
                    // it, so the partial second is lost and a full second starts again on resume.
                    while (!state.isCountdownFinished()) {
                        delay(1000L)
                        state.decrementSecondsLeftIfNotZero()
                    }
                }
        }

        val observer =
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> startCountdownJob()
                    Lifecycle.Event.ON_PAUSE -> countdownJob?.cancel()
                    else -> {}
                }
            }

        // A lifecycle that is already resumed delivers ON_RESUME to a new observer at once, which
        // starts the job right away.
        lifecycle.addObserver(observer)

        // Removing the observer and cancelling the job means no tick can change the state after
        // disposal.
        onDispose {
            lifecycle.removeObserver(observer)
            countdownJob?.cancel()
        }
    }
}

@Composable
public fun adCloseAfterCountdownIcon(
    painter: Painter? = painterResource(id = R.drawable.ic_round_close_24),
    size: DpSize = DEFAULT_BUTTON_DP_SIZE,
    shape: Shape = DEFAULT_ICON_BUTTON_BACKGROUND_SHAPE,
    color: Color = DEFAULT_ICON_BUTTON_BACKGROUND_COLOR,
): CountdownButtonPart {
    // The part has the fixed label "Close" and no click URL, so only the shape, color, size and
    // painter vary.
    return CountdownButtonPart.IconButton(
        painter = painter,
        label = "Close",
        size = size,
        shape = shape,
        color = color,
        onClickUrl = null,
    )
}

/**
 * Remembers a [LifecycleAwareCountdownState] that is saved and restored across recreation.
 *
 * Uses [rememberSaveable] with the initial seconds left value as input.
 *
 * @param initialSecondsLeft The initial number of seconds to start the countdown with
 * @return A remembered [LifecycleAwareCountdownState] instance that persists across recompositions
 */
@Composable
private fun rememberLifecycleAwareCountdownState(initialSecondsLeft: Int) =
    rememberSaveable(initialSecondsLeft, saver = LifecycleAwareCountdownState.saver) {
        LifecycleAwareCountdownState(initialSecondsLeft)
    }
