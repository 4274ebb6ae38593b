/*
 * Static helpers that start a Slice.Builder for a uri and spec, make a fixed authentication-action
 * spec, and mark a view as an accessibility heading.
 */
package androidx.compose.ui.platform;

import android.app.slice.Slice;
import android.app.slice.SliceSpec;
import android.net.Uri;
import android.view.View;

public final class n_2 {
    public static Slice.Builder b(Uri uri, SliceSpec sliceSpec) {
        Slice.Builder builder;
        builder = new Slice.Builder(uri, sliceSpec);
        return builder;
    }

    public static SliceSpec c() {
        SliceSpec sliceSpec;
        // Each call returns a new spec at revision 0, ready to pass to b.
        sliceSpec = new SliceSpec("AuthenticationAction", 0);
        return sliceSpec;
    }

    public static void g(View view) {
        view.setAccessibilityHeading(true);
    }
}
