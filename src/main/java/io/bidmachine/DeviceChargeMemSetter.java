/*
 * Sets one field on an SDK device builder chosen by mode. Mode 0 stores a Boolean as the charging
 * flag, and any other mode stores a Long as free memory.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.Device;

public final class DeviceChargeMemSetter implements Executable {
    public final Device.Builder deviceBuilder;
    public final int mode;

    public DeviceChargeMemSetter(Device.Builder builder, int mode) {
        this.mode = mode;
        this.deviceBuilder = builder;
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        switch (this.mode) {
            case 0:
                // Both branches unbox their argument, so a null value throws NullPointerException.
                Boolean bool = (Boolean) obj;
                this.deviceBuilder.setCharging(bool.booleanValue());
                return;
            default:
                Long l = (Long) obj;
                this.deviceBuilder.setFreemem(l.longValue());
                return;
        }
    }
}
