/*
 * Reads the begin-get-credential request extra from an intent as the given class, or returns null
 * if the extra is absent.
 */
package androidx.core.text.util;

import android.content.Intent;

public final class e {
    public static Object b(Intent intent, Class cls) {
        Object parcelableExtra;
        parcelableExtra = intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_REQUEST", cls);
        return parcelableExtra;
    }
}
