/*
 * Wrappers for creating and looking up notification channels, copying an audio focus request,
 * seeking media and setting autofill importance.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;
import android.view.View;

public final class j_2 {
    public static NotificationChannel b(int importance, String id, String name) {
        // Note the order: importance comes first here but last in the constructor.
        return new NotificationChannel(id, name, importance);
    }

    public static android.app.NotificationChannel c(NotificationManager manager) {
        // Returns null when the fallback channel was never created.
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static AudioFocusRequest.Builder h(AudioFocusRequest request) {
        // Starts a builder pre-filled from an existing request, so the caller can change some
        // settings and keep the rest.
        return new AudioFocusRequest.Builder(request);
    }

    public static void l() {
        // No-op
    }

    public static void n(MediaPlayer player, long position) {
        // Mode 1 is SEEK_NEXT_SYNC, the sync frame at or after the position.
        player.seekTo(position, 1);
    }

    public static void p(View view) {
        // Value 1 is IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
    }
}
