/*
 * Static one-call wrappers around Android media-metrics builders and RenderNode, so callers reach
 * these platform setters through a single class.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class b_2 {
    public static PlaybackMetrics.Builder c(PlaybackMetrics.Builder builder) {
        PlaybackMetrics.Builder playerVersion;
        // Stamps a fixed player version string on the metrics and hands back the builder the
        // setter returns, so calls can be chained.
        playerVersion = builder.setPlayerVersion("1.4.1");
        return playerVersion;
    }

    public static void g(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void i(TrackChangeEvent.Builder builder, String sampleMimeType) {
        builder.setSampleMimeType(sampleMimeType);
    }

    /**
     * The reason code is passed through unchanged, and the builder is changed in place.
     */
    public static void h(TrackChangeEvent.Builder builder, int trackChangeReason) {
        builder.setTrackChangeReason(trackChangeReason);
    }
}
