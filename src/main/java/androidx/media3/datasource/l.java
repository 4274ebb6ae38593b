package androidx.media3.datasource;

import android.net.http.UrlRequest;

/**
 * Adds one header name and value to a platform UrlRequest builder.
 */
public final class l {
    public static void a(UrlRequest.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }
}
