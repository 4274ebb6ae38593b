/*
 * Executable and lazy value sharing one kind-tagged target: execute stores a device builder into a
 * token payload or an imwp float into impression data, while get_2 reads an AdResponse or a
 * BMError.
 */
package io.bidmachine;

import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

public final class RequestPayloadSetter implements LazyValue, Executable {

    public final int kind;

    public final Object target;

    public RequestPayloadSetter(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public void execute(Object value) {
        // Only kind 2 treats target as a RequestTokenPayload builder; other kinds expect an
        // impression builder and a non-null Float.
        switch (kind) {
            case 2:
                ((RequestTokenPayload.Builder) target).setDeviceData((Device.Builder) value);
                return;
            default:
                ((ContextualData.ImpressionData.Builder) target).setImwp(((Float) value).floatValue());
                return;
        }
    }

    @Override
    public Object get_2() {
        // Kind 0 casts target to AdResponse; every other kind casts it to BMError.
        switch (kind) {
            case 0:
                return AdResponse.b((AdResponse) target);
            default:
                return BidMachineEventTracker.b((BMError) target);
        }
    }
}
