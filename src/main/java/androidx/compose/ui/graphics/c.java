/*
 * Wrappers that create and fill a PlaybackMetrics builder and deliver a result to an
 * OutcomeReceiver.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackMetrics;
import android.os.OutcomeReceiver;

public final class c {
    public static PlaybackMetrics.Builder d() {
        return new PlaybackMetrics.Builder();
    }

    public static void g(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }

    public static void i(OutcomeReceiver receiver, Object result) {
        // The result goes to onResult on the calling thread; the receiver's type parameter is
        // unchecked here.
        receiver.onResult(result);
    }
}
