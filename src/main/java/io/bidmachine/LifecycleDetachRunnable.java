package io.bidmachine;

/**
 * Plain Runnable whose only action is to call BidMachineActivityManager.LifecycleCallbacks.b().
 */
public final class LifecycleDetachRunnable implements Runnable {

    @Override
    public final void run() {
        BidMachineActivityManager.LifecycleCallbacks.b();
    }
}
