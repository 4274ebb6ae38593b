/*
 * Static helpers that start builders for ad-selection configs, trusted bidding data and
 * begin-create responses, add a credential entry to a begin-get response, and set the User-Agent
 * header on a URL request.
 */
package androidx.credentials;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.customaudience.TrustedBiddingData;
import android.net.http.UrlRequest;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CredentialEntry;

public final class n_2 {
    public static AdSelectionConfig.Builder a() {
        AdSelectionConfig.Builder builder;
        builder = new AdSelectionConfig.Builder();
        return builder;
    }

    public static TrustedBiddingData.Builder c() {
        TrustedBiddingData.Builder builder;
        builder = new TrustedBiddingData.Builder();
        return builder;
    }

    /**
     * The returned builder takes entries through d.p and g_2.q before build().
     */
    public static BeginCreateCredentialResponse.Builder g() {
        BeginCreateCredentialResponse.Builder builder;
        builder = new BeginCreateCredentialResponse.Builder();
        return builder;
    }

    /**
     * Entries are added one per call, and CredentialEntry objects can come from i_2.h. Build the
     * response only after all entries are added.
     */
    public static void p(BeginGetCredentialResponse.Builder builder, CredentialEntry credentialEntry) {
        builder.addCredentialEntry(credentialEntry);
    }

    /**
     * The caller supplies the complete agent string, and this helper adds no default of its own.
     */
    public static void o(UrlRequest.Builder builder, String userAgent) {
        builder.addHeader("User-Agent", userAgent);
    }
}
