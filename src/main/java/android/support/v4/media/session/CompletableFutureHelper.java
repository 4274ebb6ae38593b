/*
 * Fails the given future with exc; if the future has already completed, the call changes nothing.
 */
package android.support.v4.media.session;

import java.util.concurrent.CompletableFuture;

public final class CompletableFutureHelper {
    public static void completeExceptionally(CompletableFuture completableFuture, Exception exc) {
        completableFuture.completeExceptionally(exc);
    }
}
