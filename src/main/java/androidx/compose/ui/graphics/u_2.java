/*
 * Wrappers that build a radial gradient with long colors, set a playback metrics version, build
 * content info, read a display's rounded corner and set a track's channel count.
 */
package androidx.compose.ui.graphics;

import android.content.ClipData;
import android.graphics.Shader;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;
import android.view.Display;
import android.view.RoundedCorner;

public final class u_2 {
    public static android.graphics.RadialGradient a(float centerX, float centerY, float radius, float xBias, float yBias, float radius2, long[] colors, float[] stops, Shader.TileMode tileMode) {
        // Arguments reach the framework in the order: start center x and y, start radius, end
        // center x and y, end radius. Colors are packed color longs, and when stops is given it
        // must match colors in length.
        return new android.graphics.RadialGradient(centerX, centerY, radius, xBias, yBias, radius2, colors, stops, tileMode);
    }

    public static PlaybackMetrics.Builder d(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.8.0-alpha01");
    }

    public static ContentInfo.Builder e(ClipData clip, int source) {
        // source must be one of the ContentInfo source constants.
        return new ContentInfo.Builder(clip, source);
    }

    public static RoundedCorner f(int position, Display display) {
        // Reads the corner from the display rather than from window insets, and returns null when
        // none is available.
        return display.getRoundedCorner(position);
    }

    public static void h(TrackChangeEvent.Builder builder, int channels) {
        builder.setChannelCount(channels);
    }
}
