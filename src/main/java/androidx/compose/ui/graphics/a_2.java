/*
 * Static one-line wrappers around Android framework calls for notification channels, audio focus,
 * vibration, job queueing and media seeking. Each fixes one framework constant so callers don't
 * repeat it.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;
import android.os.VibrationEffect;

public final class a_2 {
    public static NotificationChannel d(String id, String name) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
        return new NotificationChannel(id, name, 4);
    }

    public static AudioFocusRequest.Builder g() {
        // Focus gain 1 is AudioManager.AUDIOFOCUS_GAIN.
        return new AudioFocusRequest.Builder(1);
    }

    /**
     * The parameter order is swapped relative to createOneShot, which takes the duration first.
     */
    public static VibrationEffect h(int amplitude, long duration) {
        return VibrationEffect.createOneShot(duration, amplitude);
    }

    public static void m() {
        // No-op
    }

    public static void s() {
        // No-op
    }

    public static void n(JobScheduler scheduler, JobInfo info, JobWorkItem item) {
        scheduler.enqueue(info, item);
    }

    public static void o(MediaPlayer player, long position) {
        // Mode 2 is MediaPlayer.SEEK_CLOSEST_SYNC, which lands on the sync frame nearest the
        // position.
        player.seekTo(position, 2);
    }
}
