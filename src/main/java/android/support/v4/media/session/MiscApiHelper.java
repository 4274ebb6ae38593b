/*
 * Three unrelated static helpers: completing a future with a list, fetching a system pointer icon
 * and getting the ICU time zone for UTC.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.icu.util.TimeZone;
import android.view.PointerIcon;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class MiscApiHelper {
    public static void completeWithList(CompletableFuture completableFuture, List list) {
        // Has no effect if the future is already done, so an earlier result or failure wins.
        completableFuture.complete(list);
    }

    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1000);
    }

    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }
}
