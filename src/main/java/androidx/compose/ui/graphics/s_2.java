/*
 * Wrappers that tag playback metrics with a player name, read a rounded corner and fill track
 * change and content info builders.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class s_2 {
    public static PlaybackMetrics.Builder c(PlaybackMetrics.Builder builder) {
        // Returns the builder so the version can be chained next.
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static RoundedCorner f(WindowInsets insets) {
        // Position 2 is POSITION_BOTTOM_RIGHT, and the result may be null.
        return insets.getRoundedCorner(2);
    }

    public static void h(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static void i(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }

    public static void k(ContentInfo.Builder builder, Uri uri) {
        // Returns nothing; the caller keeps using the same builder.
        builder.setLinkUri(uri);
    }
}
