/*
 * Static helpers that start custom-audience and web-trigger builders, set the origin on a platform
 * create-credential request builder, and attach an upload body provider to a URL request.
 */
package androidx.credentials;

import android.adservices.customaudience.CustomAudience;
import android.adservices.measurement.WebTriggerParams;
import android.net.Uri;
import android.net.http.UploadDataProvider;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public final class p {
    public static CustomAudience.Builder b() {
        CustomAudience.Builder builder;
        builder = new CustomAudience.Builder();
        return builder;
    }

    /**
     * The built params can go into the list taken by t_2.d.
     */
    public static WebTriggerParams.Builder c(Uri uri) {
        WebTriggerParams.Builder builder;
        builder = new WebTriggerParams.Builder(uri);
        return builder;
    }

    public static void m(android.credentials.CreateCredentialRequest.Builder builder, String origin) {
        builder.setOrigin(origin);
    }

    /**
     * The provider's read callbacks run on the given executor, and e.s shows the matching success
     * report on the sink.
     */
    public static void n(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }
}
