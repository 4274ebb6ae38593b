/*
 * Plain Runnable whose only action is to call BidMachineActivityManager.LifecycleCallbacks.a().
 */
package io.bidmachine;

public final class LifecycleAttachRunnable implements Runnable {

    @Override
    public final void run() {
        BidMachineActivityManager.LifecycleCallbacks.a();
    }
}
