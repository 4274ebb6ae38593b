/*
 * Kind-tagged helper: execute ignores kind and always feeds the value to SessionParams.b with
 * target as an impression builder, while get_2 uses kind to choose among three static producers.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.utils.lazy.LazyValue;

public final class InterstitialAdWrapper implements LazyValue, Executable {

    public final int kind;

    public final Object target;

    public InterstitialAdWrapper(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public void execute(Object value) {
        SessionParams.b((ContextualData.ImpressionData.Builder) target, value);
    }

    @Override
    public Object get_2() {
        // Kind 0 expects an AdResponse, kind 1 a String, and any other kind an AdRequest.
        switch (kind) {
            case 0:
                return AdResponse.e((AdResponse) target);
            case 1:
                return NetworkConfigFactory.d((String) target);
            default:
                return BidMachineFetcher.b((AdRequest) target);
        }
    }
}
