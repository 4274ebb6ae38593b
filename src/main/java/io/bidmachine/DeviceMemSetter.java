/*
 * Sets one field on an SDK device builder chosen by mode: mode 0 writes the GPU vendor string, and
 * any other mode stores a Long as total memory.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.Device;

public final class DeviceMemSetter implements Executable {
    public final Device.Builder deviceBuilder;
    public final int mode;

    public DeviceMemSetter(Device.Builder builder, int mode) {
        this.mode = mode;
        this.deviceBuilder = builder;
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        switch (this.mode) {
            case 0:
                this.deviceBuilder.setGpuvendor((String) obj);
                return;
            default:
                // A null Long throws NullPointerException on unboxing.
                Long l = (Long) obj;
                this.deviceBuilder.setTotalmem(l.longValue());
                return;
        }
    }
}
