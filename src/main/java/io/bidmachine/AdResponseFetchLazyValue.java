/*
 * Lazy value bound to one AdResponse; each get_2 call uses kind to choose which static method
 * receives the response.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class AdResponseFetchLazyValue implements LazyValue {

    public final int kind;

    public final AdResponse response;

    public AdResponseFetchLazyValue(AdResponse adResponse, int kind) {
        this.kind = kind;
        response = adResponse;
    }

    @Override
    public final Object get_2() {
        // Kind 0 calls AdResponse.f; any other value calls AdProcessCallbackComposite.c.
        switch (kind) {
            case 0:
                return AdResponse.f(response);
            default:
                return AdResponse.AdProcessCallbackComposite.c(response);
        }
    }
}
