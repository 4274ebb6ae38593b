/*
 * One continuation class with two behaviours chosen by kind. Kind 0, built with an AuthSession,
 * turns a ParsedToken into a zzam carrying the token string and that session's user. Kind 1, built
 * with no argument and given a RecaptchaTask as target afterwards, passes the fetched reCAPTCHA
 * token to that task's createTask. On failure kind 0 passes the exception on, while kind 1 logs it
 * and continues with the literal token "NO_RECAPTCHA".
 */
package app.log;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.internal.zzaf;
import com.google.firebase.auth.internal.zzam;
import authtoken.ParsedToken;

public final class ContinuationAdapter implements Continuation {

    public final int kind;
    /**
     * Must be set before then runs; it must be an AuthSession for kind 0 and a RecaptchaTask for
     * kind 1, or the cast fails.
     */
    public Object target;

    public ContinuationAdapter() {
        this.kind = 1;
    }

    public ContinuationAdapter(AuthSession target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 0:
                if (!task.isSuccessful()) {
                    // checkNotNull throws if a failed task reports no exception.
                    return Tasks.forException(Preconditions.checkNotNull(task.getException()));
                }
                return getTokenResult((ParsedToken) task.getResult());
            // Any kind other than 0 lands here.
            default:
                if (task.isSuccessful()) {
                    return ((RecaptchaTask) this.target).createTask((String) task.getResult());
                }
                Log.e(
                        "RecaptchaCallWrapper",
                        "Failed to get Recaptcha token, error - "
                                + Preconditions.checkNotNull(task.getException()).getMessage()
                                + "\n"
                                + "\n"
                                + " Failing open with a fake token.");
                return ((RecaptchaTask) this.target).createTask("NO_RECAPTCHA");
        }
    }

    private final Task getTokenResult(ParsedToken tokenResult) {
        String token = tokenResult.token;
        AuthSession callerApp = (AuthSession) (this.target);
        zzaf user = callerApp.user;

        // Throws if the token is null or empty, so a ParsedToken without a token string makes this
        // continuation throw.
        Preconditions.checkNotEmpty(token);
        zzam sessionToken = new zzam();
        sessionToken.b = token;
        sessionToken.f = user;

        return Tasks.forResult(sessionToken);
    }
}
