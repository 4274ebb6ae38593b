/*
 * Static helpers that build an impression report request from an ad-selection id and config, wrap
 * a credential as a get-credential response, and set the calling app info on a begin-get request
 * builder.
 */
package androidx.credentials;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.service.credentials.BeginGetCredentialRequest;
import android.service.credentials.CallingAppInfo;

public final class s_2 {
    public static ReportImpressionRequest b(long adSelectionId, AdSelectionConfig adSelectionConfig) {
        ReportImpressionRequest reportImpressionRequest;
        reportImpressionRequest = new ReportImpressionRequest(adSelectionId, adSelectionConfig);
        return reportImpressionRequest;
    }

    /**
     * The credential can come from q_2.e, and the response holds that one credential.
     */
    public static android.credentials.GetCredentialResponse h(android.credentials.Credential credential) {
        android.credentials.GetCredentialResponse getCredentialResponse;
        getCredentialResponse = new android.credentials.GetCredentialResponse(credential);
        return getCredentialResponse;
    }

    /**
     * Ties the request to the calling app, and CallingAppInfo from f.m carries its package,
     * signing info and origin.
     */
    public static void r(BeginGetCredentialRequest.Builder builder, CallingAppInfo callingAppInfo) {
        builder.setCallingAppInfo(callingAppInfo);
    }
}
