/*
 * Wrappers for a fixed offline notification channel, audio focus builders, locale ranges, media
 * seeking, receiver registration on an activity and symbolic link creation.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;

import com.mbridge.msdk.out.LoadingActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.FileAttribute;
import java.util.Locale;

public final class i_2 {
    public static NotificationChannel a(int importance) {
        // The id and visible name are fixed; only the importance comes from the caller.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static AudioFocusRequest.Builder d(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static AudioFocusRequest.Builder e(AudioFocusRequest.Builder builder) {
        // Returns the same builder so calls can chain. With false, the app is not expected to
        // pause when ducked, and the system lowers its volume instead.
        return builder.setWillPauseWhenDucked(false);
    }

    public static Locale.LanguageRange k(String range) {
        // Throws IllegalArgumentException when the range text is not well formed.
        return new Locale.LanguageRange(range);
    }

    public static void o(MediaPlayer player, long position) {
        // Mode 0 is SEEK_PREVIOUS_SYNC, the sync frame at or before the position.
        player.seekTo(position, 0);
    }

    public static void r(LoadingActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag 4 is RECEIVER_NOT_EXPORTED.
        activity.registerReceiver(receiver, filter, 4);
    }

    public static void s(java.nio.file.Path link, java.nio.file.Path target, FileAttribute[] attrs) throws IOException {
        // Creates the link at link pointing to target. It throws if link already exists, while
        // target need not exist.
        Files.createSymbolicLink(link, target, attrs);
    }
}
