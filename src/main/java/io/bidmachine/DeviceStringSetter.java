/*
 * Writes a string into an adcom device builder. The field depends on the mode fixed at
 * construction: mode 0 sets the user agent, and any other mode sets the mccmnc field.
 */
package io.bidmachine;

import com.explorestack.protobuf.adcom.Context;

public final class DeviceStringSetter implements Executable {
    public final Context.Device.Builder deviceBuilder;
    public final int mode;

    public DeviceStringSetter(Context.Device.Builder builder, int mode) {
        this.mode = mode;
        this.deviceBuilder = builder;
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        switch (this.mode) {
            case 0:
                this.deviceBuilder.setUa((String) obj);
                return;
            default:
                this.deviceBuilder.setMccmnc((String) obj);
                return;
        }
    }
}
