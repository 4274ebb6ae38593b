/*
 * Static wrappers that each make one platform call for color components, notification channels,
 * audio focus, vibration or text layout, and return the platform result unchanged.
 */
package androidx.browser.trusted;

import android.graphics.Color;
import android.text.StaticLayout;

public final class b_2 {

    public static float a(Color color) {
        return color.getComponent(0);
    }

    public static android.app.NotificationChannel b(android.app.NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Gain type 2 is AudioManager.AUDIOFOCUS_GAIN_TRANSIENT.
     */
    public static android.media.AudioFocusRequest.Builder g() {
        return new android.media.AudioFocusRequest.Builder(2);
    }

    /**
     * An amplitude of -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the device picks the strength.
     */
    public static android.os.VibrationEffect h(long milliseconds) {
        return android.os.VibrationEffect.createOneShot(milliseconds, -1);
    }

    public static void k(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }
}
