/*
 * Lazy value that holds a string and a kind code; get_2 uses the kind to pick which static method
 * receives the string.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class IntStringLazyValue implements LazyValue {

    public final int kind;

    public final String value;

    public IntStringLazyValue(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get_2() {
        // Only kind 0 reaches BidMachine.a; every other value, such as 1 or -1, goes to
        // BidMachineFetcher.c.
        switch (kind) {
            case 0:
                return BidMachine.a(value);
            default:
                return BidMachineFetcher.c(value);
        }
    }
}
