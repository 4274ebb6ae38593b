/*
 * Callback that receives a zzahn response along with a FirebaseUser.
 */
package app.log;

import com.google.android.gms.internal.firebase_auth_api.zzahn;
import com.google.firebase.auth.FirebaseUser;

public interface UserCallback {
    public void onUserReady(zzahn response, FirebaseUser firebaseUser);
}
