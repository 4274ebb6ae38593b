/*
 * Hosts a supplied WebView inside Compose through AndroidView and lets an optional listener add
 * content. It ties the web view's cleanup to the composition with a DisposableEffect.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderParams

@Composable
internal fun AdWebView(
    webView: WebView,
    modifier: Modifier,
    adListener: RenderParams?
) {

    val webViewFactory = AdWebViewFactory(webView)

    AndroidView(factory = webViewFactory, modifier = modifier)

    // Lets the listener, when present, add its own content next to the web view.
    adListener?.invoke { }

    // Keyed on webView, so passing a different instance disposes the old effect and sets up a new
    // one.
    DisposableEffect(webView) {
        WebViewDisposableResult(webView)
    }
}
