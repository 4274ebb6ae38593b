/*
 * Starts a join-custom-audience request builder, and sets the HTTP method on a URL request builder
 * with the name, such as GET or POST, passed through unchanged.
 */
package androidx.credentials;

import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.net.http.UrlRequest;

public final class o {
    public static JoinCustomAudienceRequest.Builder c() {
        JoinCustomAudienceRequest.Builder builder;
        builder = new JoinCustomAudienceRequest.Builder();
        return builder;
    }

    public static void o(UrlRequest.Builder builder, String method) {
        builder.setHttpMethod(method);
    }
}
