/*
 * Static wrappers for receiver registration, reading a color component, creating a notification
 * channel and setting a player's audio-focus value.
 */
package androidx.browser.trusted;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;

import com.unity3d.services.ads.video.VideoPlayerView;

public final class f {

    public static void h(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag 2 registers the receiver as exported.
        context.registerReceiver(receiver, filter, 2);
    }

    public static float a(Color color) {
        return color.getComponent(2);
    }

    public static android.app.NotificationChannel b(String id, String name) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
        return new android.app.NotificationChannel(id, name, 3);
    }

    public static void i(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Only senders holding the named permission can deliver to this receiver, and the null
        // handler makes onReceive run on the main thread.
        context.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static void l(VideoPlayerView playerView) {
        playerView.setAudioFocusRequest(2);
    }
}
