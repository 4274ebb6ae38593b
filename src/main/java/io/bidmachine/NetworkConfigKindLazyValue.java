/*
 * Lazy value carrying a string and a kind code; get_2 sends the string to NetworkConfigFactory.c
 * for kind 0 and to BidMachine.f for any other kind.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class NetworkConfigKindLazyValue implements LazyValue {

    public final int kind;

    public final String value;

    public NetworkConfigKindLazyValue(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get_2() {
        switch (kind) {
            case 0:
                return NetworkConfigFactory.c(value);
            default:
                return BidMachine.f(value);
        }
    }
}
