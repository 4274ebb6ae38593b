/*
 * Wraps a Function1 plus an id so it can serve as an activity result callback or as a Flutter
 * message channel reply. onActivityResult always uses ActivityResultCallerKt.b regardless of the
 * id.
 */
package androidx.activity.result;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiDownloadListener;
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient;

import kotlin.jvm.functions.Function1;

public final class b_2 implements ActivityResultCallback, BasicMessageChannel.Reply {
    public final int b;
    public final Function1 c;

    public b_2(Function1 function1, int id) {
        this.b = id;
        this.c = function1;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        ActivityResultCallerKt.b(result, this.c);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.Reply
    public void reply(Object reply) {
        // Ids 1 to 3 select their own Pigeon helper; every other id, including 0, reaches
        // PigeonApiWebViewClient.k with the reply and the function.
        switch (this.b) {
            case 1:
                PigeonApiDownloadListener.a(reply, this.c);
                break;
            case 2:
                PigeonApiWebChromeClient.f(reply, this.c);
                break;
            case 3:
                PigeonApiWebView.b(reply, this.c);
                break;
            default:
                PigeonApiWebViewClient.k(reply, this.c);
                break;
        }
    }
}
