/*
 * Lazy value whose kind fixes the type of target: kind 0 casts it to AdResponse for
 * AdProcessCallbackComposite.f, and other kinds cast it to NetworkAdapter for
 * NetworkRegistry.NetworkLoadTask.a.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class NetworkLoadLazyValue implements LazyValue {

    public final int kind;

    public final Object target;

    public NetworkLoadLazyValue(Object obj, int i) {
        this.kind = i;
        target = obj;
    }

    @Override
    public final Object get_2() {
        switch (kind) {
            case 0:
                return AdResponse.AdProcessCallbackComposite.f((AdResponse) target);
            default:
                return NetworkRegistry.NetworkLoadTask.a((NetworkAdapter) target);
        }
    }
}
