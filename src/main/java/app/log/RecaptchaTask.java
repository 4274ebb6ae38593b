/*
 * Base for an operation that may need a reCAPTCHA token: subclasses build the real task in
 * createTask, and runWithRecaptcha decides how it is reached. If the auth's helper has a cached
 * config enabling EMAIL_PASSWORD_PROVIDER, a token is fetched first and handed to createTask
 * through a kind-1 ContinuationAdapter, with RecaptchaFallback chained after. Otherwise
 * createTask(null) runs at once and a RecaptchaRequest is chained after it, holding the same
 * adapter.
 */
package app.log;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth_api.zzahk;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

public abstract class RecaptchaTask<T> {

    public abstract Task<T> createTask(@Nullable String recaptchaToken);

    public final Task runWithRecaptcha(FirebaseAuth firebaseAuth, @Nullable String clientId, RecaptchaAction recaptchaAction) {
        // The no-arg constructor sets kind 1, which expects a RecaptchaTask target, so the next
        // line must set it before the adapter runs.
        ContinuationAdapter continuationAdapter = new ContinuationAdapter();
        continuationAdapter.target = this;
        ProviderInfoHolder recaptchaHelper = firebaseAuth.r();

        if (recaptchaHelper != null) {
            // Read the cached reCAPTCHA config under the helper's lock.
            boolean emailPasswordEnabled;
            synchronized (recaptchaHelper.lock) {
                zzahk recaptchaConfig = recaptchaHelper.recaptchaConfig;
                // A missing cached config counts as disabled.
                emailPasswordEnabled = recaptchaConfig != null && recaptchaConfig.zzc("EMAIL_PASSWORD_PROVIDER");
            }
            if (emailPasswordEnabled) {
                Task fetchTask = recaptchaHelper.fetchRecaptchaConfig(clientId, false, recaptchaAction);
                return fetchTask.continueWithTask(continuationAdapter)
                        .continueWithTask(
                                new RecaptchaFallback(clientId, recaptchaHelper, recaptchaAction, continuationAdapter));
            }
        }
        // Reached when the helper is null or the provider is not enabled in the cached config.
        Task task = createTask(null);
        RecaptchaRequest requestContinuation = new RecaptchaRequest();
        requestContinuation.action = recaptchaAction;
        requestContinuation.auth = firebaseAuth;
        requestContinuation.email = clientId;
        requestContinuation.continuation = continuationAdapter;
        return task.continueWithTask(requestContinuation);
    }
}
