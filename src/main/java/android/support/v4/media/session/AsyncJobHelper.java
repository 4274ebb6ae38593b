/*
 * Static wrappers that take the first locale of a list, set a job's maximum content-trigger delay
 * and attach a consumer to a future; they share no state.
 */
package android.support.v4.media.session;

import android.app.job.JobInfo;
import android.os.LocaleList;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public final class AsyncJobHelper {
    public static Locale getFirstLocale(LocaleList localeList) {
        // Index 0 is the highest-priority locale; an empty list gives null instead of throwing.
        return localeList.get(0);
    }

    public static void setTriggerContentMaxDelay(JobInfo.Builder builder, long j) {
        builder.setTriggerContentMaxDelay(j);
    }

    public static void thenAccept(CompletableFuture completableFuture, Consumer consumer) {
        // The future returned by thenAccept is dropped, so callers cannot see when the consumer
        // finishes or fails.
        completableFuture.thenAccept(consumer);
    }

    public static void doNothing() {
    }
}
