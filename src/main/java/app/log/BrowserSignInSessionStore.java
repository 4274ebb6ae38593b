/*
 * Static helpers that open a private SharedPreferences file per session, named by a fixed prefix
 * plus the session id, and empty such a file.
 */
package app.log;

import android.content.Context;
import android.content.SharedPreferences;

public final class BrowserSignInSessionStore {
    public static final BrowserSignInSessionStore instance = new BrowserSignInSessionStore();

    public static SharedPreferences getSessionPreferences(Context context, String sessionId) {
        return context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore." + sessionId, Context.MODE_PRIVATE);
    }

    public static void clearPreferences(SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        // Keys are removed one by one through a single editor; apply then writes the change
        // asynchronously.
        for (String key : prefs.getAll().keySet())
            editor.remove(key);

        editor.apply();
    }
}
