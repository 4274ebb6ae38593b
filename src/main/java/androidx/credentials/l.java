/*
 * Static helpers that start web-source registration and begin-get request builders, override an
 * activity's transition, add Range headers to a URL request, and add actions to a begin-get
 * response.
 */
package androidx.credentials;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.app.Activity;
import android.net.Uri;
import android.net.http.UrlRequest;
import android.service.credentials.Action;
import android.service.credentials.BeginGetCredentialRequest;
import android.service.credentials.BeginGetCredentialResponse;

import java.util.List;

public final class l {
    public static WebSourceRegistrationRequest.Builder d(List list, Uri uri) {
        WebSourceRegistrationRequest.Builder builder;
        builder = new WebSourceRegistrationRequest.Builder(list, uri);
        return builder;
    }

    public static BeginGetCredentialRequest.Builder g() {
        BeginGetCredentialRequest.Builder builder;
        builder = new BeginGetCredentialRequest.Builder();
        return builder;
    }

    public static void k() {
    }

    /**
     * Same zero animation resources as k.o, but with override type 1.
     */
    public static void m(Activity activity) {
        activity.overrideActivityTransition(1, 0, 0);
    }

    /**
     * The caller supplies the whole header value. For example, bytes=0-1023 asks for the first
     * 1024 bytes.
     */
    public static void n(UrlRequest.Builder builder, String range) {
        builder.addHeader("Range", range);
    }

    /**
     * Adds a plain action. Authentication actions go through m_2.m instead.
     */
    public static void o(BeginGetCredentialResponse.Builder builder, Action action) {
        builder.addAction(action);
    }

    public static void p() {
    }

    public static void q() {
    }
}
