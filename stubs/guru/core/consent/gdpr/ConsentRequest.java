/*
 * Stand-in for the consent library's request (the library sits on Google UMP, which no registry
 * serves): the activity, the debug geography, the test device ids and the listener GdprHelper
 * answers.
 */
package guru.core.consent.gdpr;

import android.app.Activity;
import java.util.HashSet;
import java.util.Set;

public final class ConsentRequest {
    public final Activity activity;
    public final Integer debugGeography;
    public final Set<String> deviceIds;
    public final Listener listener;

    private ConsentRequest(Builder builder) {
        activity = builder.activity;
        debugGeography = builder.debugGeography;
        deviceIds = builder.deviceIds;
        listener = builder.listener;
    }

    public interface Listener {
        /** The consent status: GdprHelper.STATUS_NOT_REQUIRED or STATUS_OBTAINED. */
        void onConsentResult(int status);

        void onConsentImpression();

        void onConsentLoadFailure();
    }

    public static final class Builder {
        private final Activity activity;
        private Integer debugGeography;
        private final Set<String> deviceIds = new HashSet<>();
        private Listener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** GdprHelper.DEBUG_GEOGRAPHY_EEA or _NOT_EEA; null or any other value: the device's region. */
        public Builder debugGeography(Integer debugGeography) {
            this.debugGeography = debugGeography;
            return this;
        }

        public Builder addDeviceIds(Set<String> ids) {
            deviceIds.addAll(ids);
            return this;
        }

        public Builder withListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentRequest build() {
            return new ConsentRequest(this);
        }
    }
}
