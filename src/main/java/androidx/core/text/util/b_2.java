/*
 * Returns package-info flags made from 0, so no optional PackageManager flags are asked for.
 */
package androidx.core.text.util;

import android.content.pm.PackageManager;

public final class b_2 {
    public static PackageManager.PackageInfoFlags c() {
        PackageManager.PackageInfoFlags of;
        of = PackageManager.PackageInfoFlags.of(0L);
        return of;
    }
}
