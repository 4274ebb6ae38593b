/*
 * Static wrappers that register broadcast receivers with explicit export flags, set a notification
 * channel, an autofill type and an audio-focus value, clear a bitmap decode option and delete
 * files.
 */
package androidx.browser.trusted;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.view.ViewStructure;

import com.bytedance.sdk.openadsdk.oem.IPMiBroadcastReceiver;
import com.unity3d.services.ads.video.VideoPlayerView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import receivers.FlaggedReceiver;

public final class e {

    public static Intent c(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED; the returned Intent is the current sticky
        // broadcast matching the filter, or null.
        return context.registerReceiver(receiver, filter, 4);
    }

    public static void f() {
    }

    public static void g(Notification.Builder builder, String id) {
        builder.setChannelId(id);
    }

    public static void h(Context context, IPMiBroadcastReceiver receiver, IntentFilter filter) {
        // Flag 2 is Context.RECEIVER_EXPORTED, and the sticky Intent that registration returns is
        // discarded.
        context.registerReceiver(receiver, filter, 2);
    }

    public static void i(Context context, FlaggedReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    public static void j(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void k(ViewStructure structure) {
        // Type 1 is View.AUTOFILL_TYPE_TEXT.
        structure.setAutofillType(1);
    }

    public static void m(VideoPlayerView playerView) {
        playerView.setAudioFocusRequest(0);
    }

    public static void n(Path path) throws IOException {
        // Returns normally whether or not the file existed; other I/O failures, such as a
        // non-empty directory, are still thrown.
        Files.deleteIfExists(path);
    }

    public static void p() {
    }
}
