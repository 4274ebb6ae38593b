/*
 * Task continuation that ties pendingAuth's credential e to a sign-in outcome. With e null the
 * incoming task is returned unchanged; on success the user, U() and e are wrapped in a zzz result;
 * on failure e is stored on a user-collision exception before the failure is passed on.
 */
package app.log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.internal.zzal;
import com.google.firebase.auth.internal.zzz;
import com.google.firebase.auth.zzc;

public final class AuthResultContinuation implements Continuation {
    public final zzal pendingAuth;

    public AuthResultContinuation(zzal pendingAuth) {
        this.pendingAuth = pendingAuth;
    }

    @Override
    public final Object then(@NonNull Task task) throws Exception {
        // Returns the original task itself, success or failure.
        if (pendingAuth.e == null) {
            return task;
        }

        if (task.isSuccessful()) {
            AuthResult authResult = (AuthResult) task.getResult();
            return Tasks.forResult(new zzz(authResult.getUser(), authResult.U(), pendingAuth.e));
        }

        Exception exception = task.getException();
        zzc credential = pendingAuth.e;

        // Other exception types are passed on untouched.
        if (exception instanceof FirebaseAuthUserCollisionException) {
            ((FirebaseAuthUserCollisionException) exception).c = credential;
        }

        return Tasks.forException(exception);
    }
}
