/*
 * Runs one of four actions on the consumed object itself, with nothing captured. It notifies a
 * process lifecycle listener or a web view client callback, or passes a ParseError to one of two
 * MediaFileParser helpers.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class i_2 implements Consumer {
    // Selects which action accept runs on the consumed object.
    public final int a;

    public i_2(int i) {
        this.a = i;
    }

    @Override
    public final void accept(Object obj) {
        // Tags 0 to 2 are matched, and all other tags use MediaFileParser.e.
        switch (this.a) {
            case 0:
                ((ProcessLifecycleOwner.Listener) obj).onFirstActivityStarted();
                return;
            case 1:
                ((BaseWebViewClient.WebViewClientCallback) obj).onRenderProcessGone();
                return;
            case 2:
                MediaFileParser.a((ParseError) obj);
                return;
            default:
                MediaFileParser.e((ParseError) obj);
                return;
        }
    }
}
