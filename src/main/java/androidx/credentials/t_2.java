/*
 * Static helpers that start ad-data and web-trigger registration builders and wrap a bundle as a
 * platform clear-credential-state request.
 */
package androidx.credentials;

import android.adservices.common.AdData;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

public final class t_2 {
    /**
     * A new builder each call, whose metadata g_2.c can then set.
     */
    public static AdData.Builder b() {
        AdData.Builder builder;
        builder = new AdData.Builder();
        return builder;
    }

    /**
     * The list holds the trigger params, such as those from p.c, and the uri is the destination
     * passed second.
     */
    public static WebTriggerRegistrationRequest.Builder d(List list, Uri uri) {
        WebTriggerRegistrationRequest.Builder builder;
        builder = new WebTriggerRegistrationRequest.Builder(list, uri);
        return builder;
    }

    public static android.credentials.ClearCredentialStateRequest e(Bundle bundle) {
        android.credentials.ClearCredentialStateRequest clearCredentialStateRequest;
        clearCredentialStateRequest = new android.credentials.ClearCredentialStateRequest(bundle);
        return clearCredentialStateRequest;
    }

    public static void k() {
    }

    public static void o() {
    }
}
