/*
 * Static helpers that build clear-credential-state exceptions, start a begin-get response builder,
 * wrap a slice as a RemoteEntry, override an activity's transition, and mark an edit text as a
 * handwriting delegate.
 */
package androidx.credentials;

import android.adservices.adselection.AdSelectionManager;
import android.app.Activity;
import android.app.slice.Slice;
import android.credentials.ClearCredentialStateException;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.RemoteEntry;
import android.widget.EditText;

public final class k {
    public static ClearCredentialStateException f(String type, String message) {
        ClearCredentialStateException clearCredentialStateException;
        clearCredentialStateException = new ClearCredentialStateException(type, message);
        return clearCredentialStateException;
    }

    /**
     * The builder collects entries and actions through the helpers in f, l, m_2 and n_2 before
     * build().
     */
    public static BeginGetCredentialResponse.Builder h() {
        BeginGetCredentialResponse.Builder builder;
        builder = new BeginGetCredentialResponse.Builder();
        return builder;
    }

    public static RemoteEntry j(Slice slice) {
        RemoteEntry remoteEntry;
        remoteEntry = new RemoteEntry(slice);
        return remoteEntry;
    }

    public static void n() {
    }

    /**
     * Enter and exit animation resources are both 0, so no animation resource is given. The first
     * argument, 0, picks the override type.
     */
    public static void o(Activity activity) {
        activity.overrideActivityTransition(0, 0, 0);
    }

    /**
     * The field is marked as a delegate editor, so it takes in handwriting that starts on another
     * view.
     */
    public static void p(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void q(Object obj) {
        AdSelectionManager adSelectionManager;
        adSelectionManager = (AdSelectionManager) obj;
    }
}
