/*
 * Multi-role object whose single target is read differently by each entry point: execute treats it
 * as an App builder, onExecuted as a CountDownLatch, and get_2 as a String or an AdRequest
 * depending on kind.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.App;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.concurrent.CountDownLatch;

public final class StoreCategorySetter implements NetworkRegistry.NetworksInitializeCallback, LazyValue, Executable {

    public final int kind;

    public final Object target;

    public StoreCategorySetter(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public void execute(Object str) {
        ((App.Builder) target).setStorecat((String) str);
    }

    @Override
    public Object get_2() {
        // Only kind 1 reads target as a String for BidMachine.g; every other kind casts it to
        // AdRequest for BidMachineFetcher.a, so a mismatched target throws ClassCastException.
        switch (kind) {
            case 1:
                return BidMachine.g((String) target);
            default:
                return BidMachineFetcher.a((AdRequest) target);
        }
    }

    @Override
    public void onExecuted() {
        ((CountDownLatch) target).countDown();
    }
}
