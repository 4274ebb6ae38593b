/*
 * Supplies zero component-info flags for PackageManager queries, and caps an ImageReader builder
 * at six images acquired at once.
 */
package androidx.core.text.util;

import android.content.pm.PackageManager;
import android.media.ImageReader;

public final class f {
    public static PackageManager.ComponentInfoFlags a() {
        PackageManager.ComponentInfoFlags of;
        of = PackageManager.ComponentInfoFlags.of(0L);
        return of;
    }

    public static void d(ImageReader.Builder builder) {
        builder.setMaxImages(6);
    }
}
