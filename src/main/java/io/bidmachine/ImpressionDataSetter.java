/*
 * Executable and lazy value whose kind code decides how target and value are cast, routing values
 * into an ad wrapper, a device builder or an impression data builder.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.lazy.LazyValue;

public final class ImpressionDataSetter implements LazyValue, Executable {

    public final int kind;

    public final Object target;

    public ImpressionDataSetter(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public void execute(Object bool) {
        // Kind 1 hands an AdResponse to BidMachineAd$4.c, kind 3 sets ringmute, and all others set
        // imd; a null Boolean or Integer throws NullPointerException on unboxing.
        switch (kind) {
            case 1:
                BidMachineAd$4.c((BidMachineAd$4) target, (AdResponse) bool);
                return;
            case 3:
                ((Device.Builder) target).setRingmute(((Boolean) bool).booleanValue());
                return;
            default:
                ((ContextualData.ImpressionData.Builder) target).setImd(((Integer) bool).intValue());
                return;
        }
    }

    @Override
    public Object get_2() {
        // Kind 0 reads target as an AdResponse; any other kind reads it as a Boolean for
        // BidMachine.d.
        switch (kind) {
            case 0:
                return AdResponse.d((AdResponse) target);
            default:
                return BidMachine.d((Boolean) target);
        }
    }
}
