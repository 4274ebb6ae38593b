/*
 * Static helpers for three platform calls: creating a WebView TracingConfig builder, setting a
 * window's display cutout mode, and testing a slice item for a credentials hint.
 */
package androidx.activity;

import android.app.slice.SliceItem;
import android.view.WindowManager;
import android.webkit.TracingConfig;

public final class o {
    public static TracingConfig.Builder a() {
        return new TracingConfig.Builder();
    }

    // 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    public static void c(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    /**
     * Returns true only when the item carries this exact hint string.
     */
    public static boolean e(SliceItem sliceItem) {
        return sliceItem.hasHint("androidx.credentials.provider.authenticationAction.SLICE_HINT_PENDING_INTENT");
    }
}
