/*
 * Executable and lazy value over one target: get_2 ignores kind and treats target as a BidToken
 * for BidTokenManager.d, while execute uses kind to pick a builder.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.lazy.LazyValue;

public final class TimezoneSetter implements LazyValue, Executable {

    public final int kind;

    public final Object target;

    public TimezoneSetter(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public void execute(Object bool) {
        // Kind 1 sets the timezone string on a device builder; other kinds set imimd from an
        // Integer, which must not be null.
        switch (kind) {
            case 1:
                ((Device.Builder) target).setTimezone((String) bool);
                return;
            default:
                ((ContextualData.ImpressionData.Builder) target).setImimd(((Integer) bool).intValue());
                return;
        }
    }

    @Override
    public Object get_2() {
        return BidTokenManager.d((BidToken) target);
    }
}
