/*
 * Draws a volume toggle icon in the bottom-end corner of a Box. The icon shows whether the video
 * is muted, and tapping it calls onVolumeClick. The mute state is held by the caller, which must
 * pass the new value in to change the icon. It is a composable lambda with a BoxScope receiver, so
 * it must run inside a Box for align to work.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.moloco.sdk.R

internal val NativeVideoPlaybackControlUI: @Composable BoxScope.(isVideoMuted: Boolean, onVolumeClick: () -> Unit) -> Unit =
    { isVideoMuted, onVolumeClick ->
        if (isVideoMuted) {
            // Modifier order matters here: clickable comes after size, so the tap area is the full
            // 24 dp, and padding comes after it, so the icon is drawn in the inner 20 dp.
            // systemGestureExclusion stops system edge gestures from taking these taps. An
            // Unspecified tint keeps the vector's own colors.
            Icon(
                modifier = Modifier
                    .systemGestureExclusion()
                    .size(24.dp)
                    .clickable(onClick = onVolumeClick)
                    .padding(2.dp)
                    .align(Alignment.BottomEnd),
                imageVector = ImageVector.vectorResource(id = R.drawable.volume_mute),
                contentDescription = "Mute sound",
                tint = Color.Unspecified,
            )
        } else {
            // Unmuted branch: same modifier chain, differing only in drawable and content
            // description.
            Icon(
                modifier = Modifier
                    .systemGestureExclusion()
                    .size(24.dp)
                    .clickable(onClick = onVolumeClick)
                    .padding(2.dp)
                    .align(Alignment.BottomEnd),
                imageVector = ImageVector.vectorResource(id = R.drawable.volume_on),
                contentDescription = "Volume on",
                tint = Color.Unspecified,
            )
        }
    }
