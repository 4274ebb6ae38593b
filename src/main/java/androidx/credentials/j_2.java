/*
 * Static helpers that set the pending-intent background activity start mode on activity options
 * and add a credential option to a get-credential request builder.
 */
package androidx.credentials;

import android.app.ActivityOptions;

public final class j_2 {
    public static ActivityOptions g(ActivityOptions activityOptions) {
        ActivityOptions pendingIntentBackgroundActivityStartMode;
        // Passes mode 1 and returns the options the setter gives back, for chaining.
        pendingIntentBackgroundActivityStartMode = activityOptions.setPendingIntentBackgroundActivityStartMode(1);
        return pendingIntentBackgroundActivityStartMode;
    }

    public static void k() {
    }

    /**
     * Call once for each option before building the request. Option builders come from e.i.
     */
    public static void l(android.credentials.GetCredentialRequest.Builder builder, android.credentials.CredentialOption credentialOption) {
        builder.addCredentialOption(credentialOption);
    }

    public static void o() {
    }

    public static void p() {
    }

    public static void q() {
    }
}
