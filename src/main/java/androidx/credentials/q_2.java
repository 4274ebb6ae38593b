/*
 * Static helpers that make a create-credential request always send calling-app info to the
 * provider, and wrap a type and a data bundle as a platform Credential.
 */
package androidx.credentials;

import android.os.Bundle;

public final class q_2 {
    public static android.credentials.CreateCredentialRequest.Builder d(android.credentials.CreateCredentialRequest.Builder builder) {
        android.credentials.CreateCredentialRequest.Builder alwaysSendAppInfoToProvider;
        alwaysSendAppInfoToProvider = builder.setAlwaysSendAppInfoToProvider(true);
        return alwaysSendAppInfoToProvider;
    }

    /**
     * The parameters arrive data first, but the constructor takes type first, so they are swapped
     * here. Callers must pass the bundle first.
     */
    public static android.credentials.Credential e(Bundle data, String type) {
        android.credentials.Credential credential;
        credential = new android.credentials.Credential(type, data);
        return credential;
    }

    public static void n() {
    }
}
