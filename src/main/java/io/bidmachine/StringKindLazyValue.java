/*
 * Lazy value holding a string and a kind code that forwards the string to one of two static
 * methods when get_2 is called.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class StringKindLazyValue implements LazyValue {

    public final int kind;

    public final String value;

    public StringKindLazyValue(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get_2() {
        // Kind 0 selects BidMachine.e; all other kinds select UrlProvider.a.
        switch (kind) {
            case 0:
                return BidMachine.e(value);
            default:
                return UrlProvider.a(value);
        }
    }
}
