/*
 * Wraps three platform calls that need a newer API level in static methods, so callers must check
 * the API level before using any of them.
 */
package androidx.media3.common.util;

import android.content.pm.PackageManager;
import android.media.metrics.TrackChangeEvent;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.zzayk;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

/** Static wrappers around newer platform calls. */
public final class f {
    public static RoundedCorner c(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static void d(PackageManager packageManager, String str, ArrayList arrayList, zzayk listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // The false leaves split APKs out of the checksum request, and the listener receives the
        // result.
        packageManager.requestChecksums(str, false, 8, arrayList, listener);
    }

    public static void e(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguageRegion(str);
    }
}
