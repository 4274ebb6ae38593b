/*
 * Lazy value bound to one AdResponse; get_2 hands it to AdProcessCallbackComposite.k when kind is
 * 0 and to AdResponseManager.a for any other kind.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class AdResponseManagerLazyValue implements LazyValue {

    public final int kind;

    public final AdResponse response;

    public AdResponseManagerLazyValue(AdResponse adResponse, int kind) {
        this.kind = kind;
        response = adResponse;
    }

    @Override
    public final Object get_2() {
        switch (kind) {
            case 0:
                return AdResponse.AdProcessCallbackComposite.k(response);
            default:
                return AdResponseManager.a(response);
        }
    }
}
