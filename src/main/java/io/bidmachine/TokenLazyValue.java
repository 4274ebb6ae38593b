/*
 * Lazy value holding a string and a kind; get_2 calls BidTokenManager.c for kind 0 and
 * NetworkConfigFactory.b for every other kind.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class TokenLazyValue implements LazyValue {

    public final int kind;

    public final String value;

    public TokenLazyValue(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get_2() {
        switch (kind) {
            case 0:
                return BidTokenManager.c(value);
            default:
                return NetworkConfigFactory.b(value);
        }
    }
}
