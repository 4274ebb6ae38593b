/*
 * Stand-in for Firebase Analytics (not served): keeps the consent the app sets, and the app
 * instance id, made once and stored in the app's preferences. As with Firebase, no id is given
 * while analytics storage is denied: the task then completes with null.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAnalytics {
    public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_PERSONALIZATION, AD_USER_DATA }

    public enum ConsentStatus { GRANTED, DENIED }

    private static FirebaseAnalytics instance;

    private final Context context;
    private final SharedPreferences preferences;
    public final Map<ConsentType, ConsentStatus> consent = new EnumMap<>(ConsentType.class);

    private FirebaseAnalytics(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("firebase_analytics", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    public synchronized void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        consent.putAll(consentSettings);
    }

    public Task<String> getAppInstanceId() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        synchronized (this) {
            if (consent.get(ConsentType.ANALYTICS_STORAGE) == ConsentStatus.DENIED) {
                source.setResult(null);
                return source.getTask();
            }
            String id = preferences.getString("app_instance_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString("app_instance_id", id).apply();
            }
            source.setResult(id);
        }
        return source.getTask();
    }
}
