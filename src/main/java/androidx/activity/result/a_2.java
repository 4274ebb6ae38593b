/*
 * Wraps a Function1 so it can serve either as an activity result callback or as a Flutter message
 * channel reply. onActivityResult ignores the id and always goes through ActivityResultCallerKt.a,
 * while reply() uses the id to pick which Pigeon API helper receives the reply and the function.
 */
package androidx.activity.result;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiAndroidMessage;
import io.flutter.plugins.webviewflutter.PigeonApiSslErrorHandler;
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient;

import kotlin.jvm.functions.Function1;

public final class a_2 implements ActivityResultCallback, BasicMessageChannel.Reply {
    public final int b;
    public final Function1 c;

    public a_2(Function1 function1, int id) {
        this.b = id;
        this.c = function1;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        ActivityResultCallerKt.a(result, this.c);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.Reply
    public void reply(Object reply) {
        // Ids 1 to 4 have their own case; any other id, including 0, goes to
        // PigeonApiWebViewClient.f.
        switch (this.b) {
            case 1:
                PigeonApiAndroidMessage.a(reply, this.c);
                break;
            case 2:
                PigeonApiSslErrorHandler.a(reply, this.c);
                break;
            case 3:
                PigeonApiWebChromeClient.k(reply, this.c);
                break;
            case 4:
                PigeonApiWebView.a(reply, this.c);
                break;
            default:
                PigeonApiWebViewClient.f(reply, this.c);
                break;
        }
    }
}
