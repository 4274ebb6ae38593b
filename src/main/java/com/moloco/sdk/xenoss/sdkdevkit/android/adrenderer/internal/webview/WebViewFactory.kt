/*
 * Provides a (Context) -> View function of the kind AndroidView factories take. It passes a stored
 * web view, size mode, visibility state, MRAID handler, environment and Dp to an injected view
 * builder. Each call wraps onVisibleChanged in a VisibilityCallback, so the callback fires only
 * while visibleState is true. The last argument is always true.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdEnvironment
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderParams
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import vm.z0_2

internal class WebViewFactory(
    private val viewFactory: (
        context: Context,
        webView: WebView,
        sizeMode: Int,
        visibleState: z0_2<Boolean>,
        onClick: (UserEventBuilderService.Interaction.Button) -> Unit,
        onDismiss: () -> Unit,
        adListener: RenderParams?,
        dp: Dp,
        enabled: Boolean
    ) -> View,
    private val webView: WebView,
    private val sizeMode: Int,
    private val visibleState: z0_2<Boolean>,
    private val mraidHandler: MraidHandler,
    private val adEnvironment: AdEnvironment,
    private val viewFactoryDp: Dp,
    private val onVisibleChanged: () -> Unit
) : (Context) -> View {

    /**
     * Builds the view for the given context; visibility changes are only forwarded while visible.
     */
    override fun invoke(context: Context): View {
        // A new wrapper is made on each call. It reads visibleState when invoked, not when
        // created, so later changes to the state are respected.
        val visibleChanged = VisibilityCallback(visibleState, onVisibleChanged)
        return viewFactory(
            context,
            webView,
            sizeMode,
            visibleState,
            mraidHandler,
            visibleChanged,
            adEnvironment,
            viewFactoryDp,
            true
        )
    }
}
