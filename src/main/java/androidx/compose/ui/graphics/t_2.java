/*
 * Wrappers that set a player version on playback metrics and fill track change and content info
 * builders.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.os.Bundle;
import android.view.ContentInfo;

public final class t_2 {
    public static PlaybackMetrics.Builder d(PlaybackMetrics.Builder builder) {
        // The version text is fixed here, and u_2.d writes a different fixed text, so which helper
        // the caller picks decides what is reported.
        return builder.setPlayerVersion("2.18.7");
    }

    public static void f(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void h(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
