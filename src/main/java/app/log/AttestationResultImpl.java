/*
 * Immutable value holder for three optional attestation tokens (reCAPTCHA v2, Play Integrity,
 * reCAPTCHA Enterprise), each set once in the constructor and returned by the matching getter.
 * Equality and hashing are value-based and null-safe per token, so two holders with the same three
 * strings compare equal and hash alike.
 */
package app.log;

import androidx.annotation.Nullable;

/** Value implementation of {@link AttestationResult}. */
public final class AttestationResultImpl extends AttestationResult {
    @Nullable
    public final String recaptchaV2Token;
    @Nullable
    public final String playIntegrityToken;
    @Nullable
    public final String recaptchaEnterpriseToken;

    /**
     * Arguments run v2, Play Integrity, Enterprise, which is not the getter order, so swapping two
     * arguments compiles silently; any of the three may be null.
     */
    public AttestationResultImpl(
            @Nullable String recaptchaV2Token,
            @Nullable String playIntegrityToken,
            @Nullable String recaptchaEnterpriseToken) {
        this.recaptchaV2Token = recaptchaV2Token;
        this.playIntegrityToken = playIntegrityToken;
        this.recaptchaEnterpriseToken = recaptchaEnterpriseToken;
    }

    @Override
    @Nullable
    public final String getPlayIntegrityToken() {
        return playIntegrityToken;
    }

    @Override
    @Nullable
    public final String getRecaptchaEnterpriseToken() {
        return recaptchaEnterpriseToken;
    }

    @Override
    @Nullable
    public final String getRecaptchaV2Token() {
        return recaptchaV2Token;
    }

    @Override
    public final String toString() {
        // Token strings are printed in full, and a null token prints as the text null.
        return "AttestationResult{"
                + "recaptchaV2Token="
                + recaptchaV2Token
                + ", playIntegrityToken="
                + playIntegrityToken
                + ", recaptchaEnterpriseToken="
                + recaptchaEnterpriseToken
                + "}";
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Accepts any AttestationResult subclass and reads the other side through its getters
        // rather than its fields, so a different implementation with the same three tokens is
        // equal to this one.
        if (object instanceof AttestationResult) {
            AttestationResult that = (AttestationResult) object;
            // Each token matches when both sides are null or String.equals holds; the first
            // mismatch falls through to return false.
            if (recaptchaV2Token == null
                    ? that.getRecaptchaV2Token() == null
                    : recaptchaV2Token.equals(that.getRecaptchaV2Token())) {
                if (playIntegrityToken == null
                        ? that.getPlayIntegrityToken() == null
                        : playIntegrityToken.equals(that.getPlayIntegrityToken())) {
                    if (recaptchaEnterpriseToken == null
                            ? that.getRecaptchaEnterpriseToken() == null
                            : recaptchaEnterpriseToken.equals(
                            that.getRecaptchaEnterpriseToken())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each token hash (0 for null) is XORed in and then multiplied by 1000003, except the
        // last, which is only XORed; int overflow wraps, so with all tokens null the result is
        // 1000003 cubed truncated to int.
        int hash = 1000003;
        int recaptchaV2HashCode = recaptchaV2Token == null ? 0 : recaptchaV2Token.hashCode();
        hash = (hash ^ recaptchaV2HashCode) * 1000003;
        int integrityHashCode = playIntegrityToken == null ? 0 : playIntegrityToken.hashCode();
        hash = (hash ^ integrityHashCode) * 1000003;
        int enterpriseHashCode = recaptchaEnterpriseToken == null ? 0 : recaptchaEnterpriseToken.hashCode();

        return hash ^ enterpriseHashCode;
    }
}
