/*
 * Lazy value pairing a string with a kind; get_2 forwards the string to BidTokenManager.a when
 * kind is 0, and otherwise to NetworkConfigFactory.a.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class TokenNetworkLazyValue implements LazyValue {

    public final int kind;

    public final String value;

    public TokenNetworkLazyValue(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get_2() {
        switch (kind) {
            case 0:
                return BidTokenManager.a(value);
            default:
                return NetworkConfigFactory.a(value);
        }
    }
}
