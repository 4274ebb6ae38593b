/*
 * Static helper that sets the spatialization behavior on a caller's AudioAttributes.Builder,
 * changing that builder in place.
 */
package androidx.media3.exoplayer.trackselection;

import android.media.AudioAttributes;

public final class j_2 {
    // 0 is the automatic spatialization behavior.
    public static void setAutoSpatialization(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(0);
    }
}
