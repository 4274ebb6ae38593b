/*
 * Static helpers for ad-services and credential APIs. They make empty ad-selection signals, start
 * web-source and credential-option builders, wrap a bundle as a create-credential response, turn
 * on identity sharing for a broadcast, and report a finished read to an upload sink.
 */
package androidx.credentials;

import android.adservices.common.AdSelectionSignals;
import android.adservices.measurement.WebSourceParams;
import android.app.BroadcastOptions;
import android.net.Uri;
import android.net.http.UploadDataSink;
import android.os.Bundle;

public final class e {
    public static AdSelectionSignals b() {
        AdSelectionSignals emptySignals;
        // The JSON text {} gives signals that hold an empty object, and each call returns a new
        // signals object.
        emptySignals = AdSelectionSignals.fromString("{}");
        return emptySignals;
    }

    public static WebSourceParams.Builder f(Uri uri) {
        WebSourceParams.Builder builder;
        builder = new WebSourceParams.Builder(uri);
        return builder;
    }

    public static BroadcastOptions g(BroadcastOptions broadcastOptions) {
        BroadcastOptions shareIdentityEnabled;
        // Returns the options object the setter gives back, so calls can be chained.
        shareIdentityEnabled = broadcastOptions.setShareIdentityEnabled(true);
        return shareIdentityEnabled;
    }

    public static android.credentials.CreateCredentialResponse h(Bundle bundle) {
        android.credentials.CreateCredentialResponse createCredentialResponse;
        createCredentialResponse = new android.credentials.CreateCredentialResponse(bundle);
        return createCredentialResponse;
    }

    /**
     * Retrieval data and candidate query data are both bundles, so swapping them compiles and
     * passes each to the wrong slot without any error here.
     */
    public static android.credentials.CredentialOption.Builder i(String type, Bundle credentialRetrievalData, Bundle candidateQueryData) {
        android.credentials.CredentialOption.Builder builder;
        builder = new android.credentials.CredentialOption.Builder(type, credentialRetrievalData, candidateQueryData);
        return builder;
    }

    public static void o() {
    }

    public static void s(UploadDataSink uploadDataSink) {
        // Passing false reports the read as succeeded but not the final chunk of the upload body.
        uploadDataSink.onReadSucceeded(false);
    }
}
