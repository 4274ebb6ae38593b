/*
 * Static helpers that make a fixed ad-tech identifier, build get-credential exceptions and
 * begin-create requests, set an origin on a get-credential request builder, and set horizontal
 * handwriting bounds offsets on a search bar.
 */
package androidx.credentials;

import android.adservices.common.AdTechIdentifier;
import android.credentials.GetCredentialException;
import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.CallingAppInfo;

import com.google.android.material.search.SearchBar;

public final class h {
    public static AdTechIdentifier c() {
        AdTechIdentifier fromString;
        // The identifier is parsed from a fixed domain string, so every call gives an equal
        // identifier.
        fromString = AdTechIdentifier.fromString("facebook.com");
        return fromString;
    }

    public static GetCredentialException h(String type, String message) {
        GetCredentialException getCredentialException;
        getCredentialException = new GetCredentialException(type, message);
        return getCredentialException;
    }

    /**
     * Type, data and calling-app info are passed in constructor order, and the calling-app info
     * can come from f.m.
     */
    public static BeginCreateCredentialRequest j(String type, Bundle data, CallingAppInfo callingAppInfo) {
        BeginCreateCredentialRequest beginCreateCredentialRequest;
        beginCreateCredentialRequest = new BeginCreateCredentialRequest(type, data, callingAppInfo);
        return beginCreateCredentialRequest;
    }

    public static void n(android.credentials.GetCredentialRequest.Builder builder, String origin) {
        builder.setOrigin(origin);
    }

    public static void l() {
    }

    /**
     * Only the left and right offsets come from the caller, and top and bottom stay 0, so the
     * handwriting area grows only sideways. For example, (8, 12) widens it 8 units to the left and
     * 12 to the right.
     */
    public static void p(SearchBar searchBar, float offsetLeft, float offsetRight) {
        searchBar.setHandwritingBoundsOffsets(offsetLeft, 0.0f, offsetRight, 0.0f);
    }
}
