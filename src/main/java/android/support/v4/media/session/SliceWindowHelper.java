/*
 * Static helpers that add text to a slice with no subtype, set a window's display cutout layout
 * mode and clear a bottom app bar's ambient shadow colour.
 */
package android.support.v4.media.session;

import android.app.slice.Slice;
import android.view.WindowManager;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.List;

public final class SliceWindowHelper {
    public static Slice.Builder addText(Slice.Builder builder, CharSequence charSequence, List list) {
        // The null subtype leaves the text item untyped; list supplies its hints.
        return builder.addText(charSequence, null, list);
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void clearAmbientShadow(BottomAppBar bottomAppBar) {
        // Colour 0 is fully transparent, so the ambient shadow stops showing.
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }
}
