/*
 * Static wrappers for credential-provider types. They start a platform get-credential request
 * builder from a bundle, build a BeginGetCredentialOption from its id, type and query data, and
 * add a CreateEntry to a begin-create response builder.
 */
package androidx.credentials;

import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.CreateEntry;

public final class d {
    public static android.credentials.GetCredentialRequest.Builder k(Bundle bundle) {
        android.credentials.GetCredentialRequest.Builder builder;
        builder = new android.credentials.GetCredentialRequest.Builder(bundle);
        return builder;
    }

    public static BeginGetCredentialOption l(String id, String type, Bundle candidateQueryData) {
        BeginGetCredentialOption beginGetCredentialOption;
        beginGetCredentialOption = new BeginGetCredentialOption(id, type, candidateQueryData);
        return beginGetCredentialOption;
    }

    /**
     * The builder is changed in place and nothing is returned, so callers keep their own reference
     * for build().
     */
    public static void p(BeginCreateCredentialResponse.Builder builder, CreateEntry createEntry) {
        builder.addCreateEntry(createEntry);
    }

    public static void o() {
    }
}
