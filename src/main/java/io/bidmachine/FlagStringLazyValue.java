/*
 * Lazy value that keeps a string and a flag and passes both to BidMachine.j on every get_2 call.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class FlagStringLazyValue implements LazyValue {

    public final boolean flag;

    public final String value;

    public FlagStringLazyValue(boolean flag, String value) {
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final Object get_2() {
        // The argument order is value then flag, the reverse of the constructor's order.
        return BidMachine.j(value, flag);
    }
}
