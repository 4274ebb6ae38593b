/*
 * Routes the value of a successful Task to the dynamic links plugin for kind 0 or to
 * RemoteConfigManager for any other kind, casting it to t9.c or Boolean respectively. target must
 * be an instance of the class that matches kind.
 */
package app.callbacks2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin;

public final class TaskSuccessListener implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public TaskSuccessListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0: {
                // The value is passed on exactly as received, with no null check here.
                FlutterFirebaseDynamicLinksPlugin.g(
                        (FlutterFirebaseDynamicLinksPlugin) this.target,
                        (t9.c) obj
                );
                return;
            }
            default: {
                RemoteConfigManager.b(
                        (RemoteConfigManager) this.target,
                        (Boolean) obj
                );
                return;
            }
        }
    }
}
