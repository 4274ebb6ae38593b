/*
 * Turns on StrictMode detection of unbuffered I/O in the given thread-policy builder.
 */
package androidx.browser.trusted;

import android.os.StrictMode;

public final class c {

    public static void h(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
