/*
 * Wrappers for registering an exported broadcast receiver and marking a FlutterView as important
 * for autofill.
 */
package androidx.compose.ui.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.flutter.embedding.android.FlutterView;

public final class e {
    public static Intent b(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag 2 is RECEIVER_EXPORTED. Returns the current sticky intent matching the filter, or
        // null.
        return context.registerReceiver(receiver, filter, 2);
    }

    public static void j(FlutterView view) {
        // Value 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
    }
}
