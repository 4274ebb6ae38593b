/*
 * Runnable whose kind decides the target type: kind 0 passes it as an AdResponse to AdResponse.c,
 * and any other kind passes it as an AdCridThreadHandler to AdCridThreadHandler.a.
 */
package io.bidmachine;

public final class ResponseRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public ResponseRunnable(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdResponse.c((AdResponse) target);
                return;
            default:
                AdCridThreadHandler.a((AdCridThreadHandler) target);
                return;
        }
    }
}
