/*
 * Static helpers that start a leave-custom-audience request builder, wrap a slice as a provider
 * CreateEntry, and add an authentication action to a begin-get response.
 */
package androidx.credentials;

import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.app.slice.Slice;
import android.service.credentials.Action;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CreateEntry;

public final class m_2 {
    public static LeaveCustomAudienceRequest.Builder e() {
        LeaveCustomAudienceRequest.Builder builder;
        builder = new LeaveCustomAudienceRequest.Builder();
        return builder;
    }

    /**
     * The entry can then be attached to a begin-create response through d.p.
     */
    public static CreateEntry g(Slice slice) {
        CreateEntry createEntry;
        createEntry = new CreateEntry(slice);
        return createEntry;
    }

    public static void j() {
    }

    /**
     * Unlike l.o, which calls addAction, this registers the action as an authentication action on
     * the response.
     */
    public static void m(BeginGetCredentialResponse.Builder builder, Action action) {
        builder.addAuthenticationAction(action);
    }
}
