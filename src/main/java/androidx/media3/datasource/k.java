package androidx.media3.datasource;

import android.net.http.UrlRequest;

/**
 * Enables direct executor use on a platform UrlRequest builder and returns what the setter
 * returns.
 */
public final class k {
    public static UrlRequest.Builder a(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }
}
