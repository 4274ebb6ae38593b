/*
 * Static helpers around Intent; b uses the class-typed getParcelableExtra overload, which the
 * platform provides from API level 33.
 */
package androidx.activity;

import android.content.Intent;

public final class l {
    // Reads the exception a credential provider put into a create-credential result intent
    public static Object b(Intent intent, Class clazz) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION", clazz);
    }

    public static void c() {
    }
}
