/*
 * Wrappers for reading a named notification channel, giving up audio focus and setting a WebView
 * safe-browsing option.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.webkit.WebSettings;

public final class h {
    public static NotificationChannel b(NotificationManager manager) {
        // Returns null when no channel with this id has been created.
        return manager.getNotificationChannel("offline_notification_channel");
    }

    public static void k(AudioManager manager, AudioFocusRequest request) {
        // Returns nothing; the result code from abandonAudioFocusRequest is discarded.
        manager.abandonAudioFocusRequest(request);
    }

    public static void m(WebSettings settings) {
        settings.setSafeBrowsingEnabled(false);
    }
}
