/*
 * Sets one string field on an SDK device builder chosen by mode: mode 0 sets the GPU name, and any
 * other mode sets the ifv field.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.Device;

public final class DeviceGpuSetter implements Executable {
    public final Device.Builder deviceBuilder;
    public final int mode;

    public DeviceGpuSetter(Device.Builder builder, int mode) {
        this.mode = mode;
        this.deviceBuilder = builder;
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        switch (this.mode) {
            case 0:
                this.deviceBuilder.setGpuname((String) obj);
                return;
            default:
                this.deviceBuilder.setIfv((String) obj);
                return;
        }
    }
}
