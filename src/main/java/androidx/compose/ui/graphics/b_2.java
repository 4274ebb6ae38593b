/*
 * Static wrappers over framework calls for reading a color component, making a fallback
 * notification channel, building job work items, setting job constraints, registering receivers
 * and seeking media.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;

import com.smaato.sdk.richmedia.widget.OrientationBroadcastReceiver;

public final class b_2 {
    public static float a(android.graphics.Color color) {
        // Component index 3 is alpha for an RGB color model.
        return color.getComponent(3);
    }

    public static NotificationChannel d(String name) {
        // The channel id is fixed and importance 3 is IMPORTANCE_DEFAULT; only the visible name
        // varies.
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static JobWorkItem e(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static void m(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void n(Context context, OrientationBroadcastReceiver receiver, IntentFilter filter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not delivered
        // to this receiver.
        context.registerReceiver(receiver, filter, 4);
    }

    public static void o(MediaPlayer player, long position) {
        // Mode 3 is MediaPlayer.SEEK_CLOSEST, an exact seek that may land between sync frames.
        player.seekTo(position, 3);
    }
}
