/*
 * Wrappers that read a window's rounded corner and fill track change and content info builders.
 */
package androidx.compose.ui.graphics;

import android.content.ClipData;
import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class q_2 {
    public static RoundedCorner e(WindowInsets insets) {
        // Position 3 is RoundedCorner.POSITION_BOTTOM_LEFT. Returns null when that corner is not
        // rounded or is unknown.
        return insets.getRoundedCorner(3);
    }

    public static void h(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void i(ContentInfo.Builder builder, ClipData clip) {
        builder.setClip(clip);
    }
}
