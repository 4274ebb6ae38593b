/*
 * Static wrappers that attach a Context to an AudioTrack builder and set the surface lifecycle
 * mode of a SurfaceView.
 */
package androidx.credentials;

import android.content.Context;
import android.media.AudioTrack;
import android.view.SurfaceView;

public final class c {
    public static void o(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void q(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }

    public static void l() {
    }

    public static void r() {
    }
}
