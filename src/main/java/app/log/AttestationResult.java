package app.log;

import androidx.annotation.Nullable;

public abstract class AttestationResult {
    /** Returns a Play Integrity token. */
    @Nullable
    public abstract String getPlayIntegrityToken();

    /** Returns a reCAPTCHA Enterprise token. */
    @Nullable
    public abstract String getRecaptchaEnterpriseToken();

    /** Returns a legacy reCAPTCHA v2 token. */
    @Nullable
    public abstract String getRecaptchaV2Token();
}
