/*
 * Sets one field on an SDK device builder chosen by mode: mode 0 stores a Boolean as the headset
 * flag, and any other mode writes the CPU name string.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.Device;

public final class DeviceHeadsetSetter implements Executable {
    public final Device.Builder deviceBuilder;
    public final int mode;

    public DeviceHeadsetSetter(Device.Builder builder, int mode) {
        this.mode = mode;
        this.deviceBuilder = builder;
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        switch (this.mode) {
            case 0:
                // A null Boolean throws NullPointerException on unboxing.
                Boolean bool = (Boolean) obj;
                this.deviceBuilder.setHeadset(bool.booleanValue());
                return;
            default:
                this.deviceBuilder.setCpuname((String) obj);
                return;
        }
    }
}
