/*
 * Lazy value bound to one AdResponse; get_2 sends it to AdProcessCallbackComposite.d when kind is
 * 0 and to AdProcessCallbackComposite.i for every other kind, calling anew each time.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class AdResponseProcessLazyValue implements LazyValue {

    public final int kind;

    public final AdResponse response;

    public AdResponseProcessLazyValue(AdResponse adResponse, int kind) {
        this.kind = kind;
        response = adResponse;
    }

    @Override
    public final Object get_2() {
        switch (kind) {
            case 0:
                return AdResponse.AdProcessCallbackComposite.d(response);
            default:
                return AdResponse.AdProcessCallbackComposite.i(response);
        }
    }
}
