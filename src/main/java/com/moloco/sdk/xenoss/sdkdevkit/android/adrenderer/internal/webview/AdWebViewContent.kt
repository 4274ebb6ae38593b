/*
 * Wraps the web-view ad screen in a callable object. The constructor captures the web view, skip
 * delay, timeout, callbacks, padding, close settings and the button-slot builder. Invoking the
 * object renders AdWebViewLayout with exactly those values inside a light AdTheme. Because the
 * values are held in a class, a caller can build the screen once and call it from a composition
 * later.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import animation.PaddingAnimation
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderParams
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AdTheme
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonEventService.Interaction.Button
import state.ObservableValue

/**
 * The ten constructor parameters all pass straight through to AdWebViewLayout, which is why the
 * size warning is suppressed.
 */
@Suppress("LongParameterList")
internal class AdWebViewContent(
    private val webView: WebView,
    private val skipDelay: Int,
    private val onButtonRendered: (Button) -> Unit,
    private val onClose: () -> Unit,
    private val timeoutMillis: Long,
    // Supplies the composable that draws the button slot over the web view.
    private val content: @Composable () -> (@Composable BoxScope.(
        hasError: Boolean,
        isCloseable: Boolean,
        onClose: () -> Unit,
        onButtonRendered: (Button) -> Unit,
        isRewarded: Boolean,
        animateFromInitialPadding: PaddingAnimation,
        animateToUnpadded: PaddingAnimation,
    ) -> Unit),
    private val renderParams: RenderParams?,
    private val paddingDp: Dp,
    private val showCloseButton: Boolean,
    private val canClose: ObservableValue<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Dark theme is always off here, whatever the device setting.
        AdTheme(darkTheme = false) {
            // Every captured field is forwarded unchanged, with nothing computed or filtered in
            // between.
            AdWebViewLayout(
                webView = webView,
                skipDelay = skipDelay,
                onButtonRendered = onButtonRendered,
                onClose = onClose,
                timeoutMillis = timeoutMillis,
                content = content,
                renderParams = renderParams,
                paddingDp = paddingDp,
                showCloseButton = showCloseButton,
                canClose = canClose,
            )
        }
    }
}
