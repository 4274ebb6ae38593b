/*
 * Builds a ComposeView that hosts the web-view ad screen. The factory fixes the timeout and the
 * button-slot builder once. Each call supplies the per-ad values, wraps everything in an
 * AdWebViewContent and sets that as the view's composition. Because the class implements a
 * nine-argument function type, callers can hold it as a plain function.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import animation.PaddingAnimation
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderParams
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonEventService.Interaction.Button
import state.ObservableValue

internal class AdWebViewComposeFactory(
    private val timeoutMillis: Long,
    private val content: @Composable () -> (@Composable BoxScope.(
        hasError: Boolean,
        isCloseable: Boolean,
        onClose: () -> Unit,
        onButtonRendered: (Button) -> Unit,
        isRewarded: Boolean,
        animateFromInitialPadding: PaddingAnimation,
        animateToUnpadded: PaddingAnimation,
    ) -> Unit),
) : (Context, WebView, Int, ObservableValue<Boolean>, (Button) -> Unit, () -> Unit, RenderParams?, Dp, Boolean) -> ComposeView {

    /**
     * Each call returns a new ComposeView with its own AdWebViewContent. Only timeoutMillis and
     * content are shared between calls.
     */
    override operator fun invoke(
        context: Context,
        webView: WebView,
        skipDelay: Int,
        canClose: ObservableValue<Boolean>,
        onButtonRendered: (Button) -> Unit,
        onClose: () -> Unit,
        renderParams: RenderParams?,
        paddingDp: Dp,
        showCloseButton: Boolean,
    ): ComposeView = ComposeView(context).apply {
        // Every view made here carries this same resource id, so code can look the ad's compose
        // view up by it.
        id = R.id.ad_webview_compose_view
        val adWebViewContent = AdWebViewContent(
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
        // The content object is built outside setContent, so recompositions keep calling the same
        // instance.
        setContent { adWebViewContent() }
    }
}
