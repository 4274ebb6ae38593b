/*
 * When run, hands a TaskCompletionSource to one of three Firebase plugin static helpers, chosen by
 * kind: 0 for dynamic links, 1 for the plugin registry, anything else for Crashlytics. The source
 * is the only payload and is passed on unchanged.
 */
package app.callbacks2;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin;

public final class SourceRunnable implements Runnable {
    public final int kind;
    public final TaskCompletionSource source;

    public SourceRunnable(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void run() {
        // Unknown kinds fall through to the Crashlytics helper.
        switch (kind) {
            case 0: {
                FlutterFirebaseDynamicLinksPlugin.e(source);
                return;
            }
            case 1: {
                FlutterFirebasePluginRegistry.a(source);
                return;
            }
            default: {
                FlutterFirebaseCrashlyticsPlugin.a(source);
                return;
            }
        }
    }
}
