/*
 * Lazy value bound to one AdResponse that, on each get_2, passes it to
 * AdProcessCallbackComposite.b for kind 0 or to AdProcessCallbackComposite.m for any other kind.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class AdResponseCompositeLazyValue implements LazyValue {

    public final int kind;

    public final AdResponse response;

    public AdResponseCompositeLazyValue(AdResponse adResponse, int kind) {
        this.kind = kind;
        response = adResponse;
    }

    @Override
    public final Object get_2() {
        switch (kind) {
            case 0:
                return AdResponse.AdProcessCallbackComposite.b(response);
            default:
                return AdResponse.AdProcessCallbackComposite.m(response);
        }
    }
}
