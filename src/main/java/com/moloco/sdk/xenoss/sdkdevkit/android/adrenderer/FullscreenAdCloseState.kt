package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import yn.j0_2

/**
 * Exposes only the forced-close signal of a fullscreen ad show.
 */
public interface FullscreenAdCloseState {
    /**
     * A [j0_2] indicating whether the Ad Show call was closed forcibly.
     * It emits false when the Ad has not yet been closed, and emits true if the Ad is closed.
     */
    public fun isAdForciblyClosed(): j0_2<Boolean>
}
