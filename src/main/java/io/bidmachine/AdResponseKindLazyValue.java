/*
 * Lazy value bound to one AdResponse whose kind code picks one of two static producers each time
 * get_2 runs; this class stores no result.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class AdResponseKindLazyValue implements LazyValue {

    public final int kind;

    public final AdResponse response;

    public AdResponseKindLazyValue(AdResponse adResponse, int kind) {
        this.kind = kind;
        response = adResponse;
    }

    @Override
    public final Object get_2() {
        // Kind 0 goes to AdRequest.f; any other kind goes to AdResponseManager.c.
        switch (kind) {
            case 0:
                return AdRequest.f(response);
            default:
                return AdResponseManager.c(response);
        }
    }
}
