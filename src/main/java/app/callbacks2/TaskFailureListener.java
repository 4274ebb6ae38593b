/*
 * Sends a failed Task's Exception to the dynamic links plugin for kind 0 and to
 * RemoteConfigManager for every other kind, with target cast to the matching class.
 */
package app.callbacks2;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.perf.config.RemoteConfigManager;

import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin;

public final class TaskFailureListener implements OnFailureListener {
    public final int kind;
    public final Object target;

    public TaskFailureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Only target is cast; the exception is passed through unchanged.
        switch (kind) {
            case 0: {
                FlutterFirebaseDynamicLinksPlugin.f(
                        (FlutterFirebaseDynamicLinksPlugin) this.target,
                        exc
                );
                return;
            }
            default: {
                RemoteConfigManager.a((RemoteConfigManager) this.target, exc);
                return;
            }
        }
    }
}
