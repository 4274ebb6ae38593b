/*
 * Static helpers that start a measurement deletion request builder, start a platform
 * create-credential request builder, build a provider CredentialEntry from an option and a slice,
 * and create a named SurfaceSyncGroup.
 */
package androidx.credentials;

import android.adservices.measurement.DeletionRequest;
import android.app.slice.Slice;
import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.CredentialEntry;
import android.window.SurfaceSyncGroup;

public final class i_2 {
    public static DeletionRequest.Builder c() {
        DeletionRequest.Builder builder;
        builder = new DeletionRequest.Builder();
        return builder;
    }

    /**
     * Credential data and candidate query data are both bundles and must come in this order.
     * Swapping them compiles but passes each to the wrong slot.
     */
    public static android.credentials.CreateCredentialRequest.Builder e(String type, Bundle credentialData, Bundle candidateQueryData) {
        android.credentials.CreateCredentialRequest.Builder builder;
        builder = new android.credentials.CreateCredentialRequest.Builder(type, credentialData, candidateQueryData);
        return builder;
    }

    /**
     * The entry is tied to the given option, which can come from d.l.
     */
    public static CredentialEntry h(BeginGetCredentialOption beginGetCredentialOption, Slice slice) {
        CredentialEntry credentialEntry;
        credentialEntry = new CredentialEntry(beginGetCredentialOption, slice);
        return credentialEntry;
    }

    public static void l() {
    }

    public static SurfaceSyncGroup i() {
        SurfaceSyncGroup surfaceSyncGroup;
        // The group gets a fixed name string, but each call still returns a new group object.
        surfaceSyncGroup = new SurfaceSyncGroup("exo-sync-b-334901521");
        return surfaceSyncGroup;
    }

    public static void p() {
    }

    public static void q() {
    }
}
