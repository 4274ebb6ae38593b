/*
 * Kind-tagged helper whose target is a context device builder, an impression builder, an
 * AdResponse, a BMError or a BidToken, depending on which method runs and the kind value.
 */
package io.bidmachine;

import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

public final class ContextDataSetter implements LazyValue, Executable {

    public final int kind;

    public final Object target;

    public ContextDataSetter(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public void execute(Object value) {
        // Kind 3 sets hwv from a String; any other kind sets wp from a Float, which must not be
        // null because it is unboxed.
        switch (kind) {
            case 3:
                ((Context.Device.Builder) target).setHwv((String) value);
                return;
            default:
                ((ContextualData.ImpressionData.Builder) target).setWp(((Float) value).floatValue());
                return;
        }
    }

    @Override
    public Object get_2() {
        // Kinds 0 and 1 read an AdResponse and a BMError; every remaining kind, such as 2 or 5,
        // treats target as a BidToken.
        switch (kind) {
            case 0:
                return AdResponse.g((AdResponse) target);
            case 1:
                return AdResponse.AdProcessCallbackComposite.h((BMError) target);
            default:
                return BidTokenManager.BidTokenExpirationListener.a((BidToken) target);
        }
    }
}
