/*
 * Lazy value bound to one AdResponse; on get_2, kind 0 routes it to AdProcessCallbackComposite.n
 * and any other kind routes it to AdResponseManager.b.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class AdResponseCacheLazyValue implements LazyValue {

    public final int kind;

    public final AdResponse response;

    public AdResponseCacheLazyValue(AdResponse adResponse, int kind) {
        this.kind = kind;
        response = adResponse;
    }

    @Override
    public final Object get_2() {
        switch (kind) {
            case 0:
                return AdResponse.AdProcessCallbackComposite.n(response);
            default:
                return AdResponseManager.b(response);
        }
    }
}
