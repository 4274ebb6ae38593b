/*
 * Wrappers for registering receivers, getting a job engine's binder and forwarding a lost render
 * process to a WebViewClient.
 */
package androidx.compose.ui.graphics;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.flutter.plugins.firebase.messaging.JobIntentService;

public final class f {
    public static Intent c(Context context, IntentFilter filter) {
        // With a null receiver nothing is registered, and the call only returns the last sticky
        // intent matching the filter, or null. Flag 4 is RECEIVER_NOT_EXPORTED.
        return context.registerReceiver(null, filter, 4);
    }

    public static IBinder f(JobIntentService.JobServiceEngineImpl engine) {
        return engine.getBinder();
    }

    public static void h(Application context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void k(WebViewClient client, WebView view, RenderProcessGoneDetail detail) {
        // Returns nothing; the boolean from onRenderProcessGone is discarded.
        client.onRenderProcessGone(view, detail);
    }
}
