/*
 * Adapts the completion of a Play services Task to one of three Firebase plugin helpers, chosen by
 * kind: 0 for dynamic links, 1 for auth, anything else for core. The stored result object is cast
 * to the reply type that helper expects, so its runtime type must match kind, or onComplete throws
 * ClassCastException.
 */
package app.callbacks2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin;

public final class TaskCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object result;

    public TaskCompleteListener(Object result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void onComplete(Task task) {
        // Any kind other than 0 or 1, including negatives, reaches the core plugin helper.
        switch (kind) {
            case 0: {
                FlutterFirebaseDynamicLinksPlugin.b(
                        (MethodChannel.Result) this.result,
                        task
                );
                return;
            }
            case 1: {
                FlutterFirebaseAuthPlugin.n(
                        (GeneratedAndroidFirebaseAuth.VoidResult) this.result,
                        task
                );
                return;
            }
            default: {
                FlutterFirebaseCorePlugin.i(
                        (GeneratedAndroidFirebaseCore.Result) this.result,
                        task
                );
                return;
            }
        }
    }
}
