/*
 * Wraps a single Companion in a read-only holder for companion state.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Companion

internal class CompanionState(
    val companion: Companion,
)
