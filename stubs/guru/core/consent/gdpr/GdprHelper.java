/*
 * Stand-in for the consent library's GDPR helper (it sits on Google UMP, which no registry serves).
 * Consent applies in the EEA, the UK and Switzerland: by the request's debug geography when set,
 * otherwise by the country of the device's locale. The stored consent is the IAB TCF keys in the
 * default shared preferences ("IABTCF_gdprApplies", and "IABTCF_TCString" once consent was given).
 * No consent form is served here, so where consent must still be asked for, the form fails to load.
 */
package guru.core.consent.gdpr;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class GdprHelper {
    /** UMP's ConsentStatus values. */
    public static final int STATUS_NOT_REQUIRED = 1;
    public static final int STATUS_OBTAINED = 3;
    /** UMP's DebugGeography values. */
    public static final int DEBUG_GEOGRAPHY_EEA = 1;
    public static final int DEBUG_GEOGRAPHY_NOT_EEA = 2;

    private static final Set<String> REGULATED = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
            "GB", "CH"));

    /** Reports a consent form's dismissal: formError is null when it closed normally. */
    public interface OnFormDismissedListener {
        void onDismissed(String formError);
    }

    private GdprHelper() {
    }

    public static void request(ConsentRequest request) {
        SharedPreferences prefs = prefs(request.activity);
        Integer geography = request.debugGeography;
        boolean applies;
        if (geography != null && geography == DEBUG_GEOGRAPHY_EEA) {
            applies = true;
        } else if (geography != null && geography == DEBUG_GEOGRAPHY_NOT_EEA) {
            applies = false;
        } else {
            applies = REGULATED.contains(request.activity.getResources().getConfiguration().getLocales().get(0).getCountry());
        }
        prefs.edit().putInt("IABTCF_gdprApplies", applies ? 1 : 0).apply();
        if (!applies) {
            request.listener.onConsentResult(STATUS_NOT_REQUIRED);
        } else if (prefs.contains("IABTCF_TCString")) {
            request.listener.onConsentResult(STATUS_OBTAINED);
        } else {
            request.listener.onConsentLoadFailure();
        }
    }

    /** The privacy options form exists only where consent applies; none is served here. */
    public static void showPrivacyOptionsForm(Activity activity, OnFormDismissedListener listener) {
        boolean applies = prefs(activity).getInt("IABTCF_gdprApplies", 0) == 1;
        listener.onDismissed(applies ? "no consent form is served" : "privacy options are not required");
    }

    /** Forgets the stored consent (every IABTCF_ key). */
    public static void reset(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith("IABTCF_")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    @SuppressWarnings("deprecation")
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
