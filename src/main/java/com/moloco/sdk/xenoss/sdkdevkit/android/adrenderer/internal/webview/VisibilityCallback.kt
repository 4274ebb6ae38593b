/*
 * Wraps an action as a no-argument function that checks a boolean state on every call. The action
 * runs only while that state is true.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import vm.z0_2

internal class VisibilityCallback(
    private val visibleState: z0_2<Boolean>,
    private val onVisibleChanged: () -> Unit
) : () -> Unit {

    /**
     * Forwards the call only while the state reports the view as visible.
     */
    override fun invoke() {
        if (visibleState.value) {
            onVisibleChanged()
        }
    }
}
