/*
 * Stand-in for the in-house ad SDK's errors (not served; an ad service): the three MAX adapter
 * errors it reports, with the codes of MAX's published error table: missingActivity -5601 (no
 * activity to load in), invalidPlacement -5603 (no placement id), adNotReady -5205 (no ad ready
 * when a show comes).
 */
package aj;

import com.applovin.mediation.adapter.MaxAdapterError;

public final class AdErrors {
    public static final AdErrors shared = new AdErrors();

    private AdErrors() {
    }

    public MaxAdapterError missingActivity() {
        return new MaxAdapterError(-5601, "Missing activity");
    }

    public MaxAdapterError invalidPlacement() {
        return new MaxAdapterError(-5603, "Invalid placement id");
    }

    public MaxAdapterError adNotReady() {
        return new MaxAdapterError(-5205, "Ad not ready");
    }
}
