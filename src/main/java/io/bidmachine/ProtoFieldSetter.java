/*
 * Applies one value to a protobuf builder whose concrete type depends on the mode. Mode 0 sets the
 * CPU vendor on an SDK device builder, and mode 1 sets the carrier on an adcom device builder. Any
 * other mode appends contextual data to a session context builder.
 */
package io.bidmachine;

import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.protobuf.sdk.Session;

public final class ProtoFieldSetter implements Executable {
    public final GeneratedMessageV3.Builder builder;
    public final int mode;

    public ProtoFieldSetter(GeneratedMessageV3.Builder builder, int mode) {
        this.mode = mode;
        this.builder = builder;
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        // The builder passed at construction must match the mode, or the cast throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                ((Device.Builder) this.builder).setCpuvendor((String) obj);
                return;
            case 1:
                ((Context.Device.Builder) this.builder).setCarrier((String) obj);
                return;
            default:
                ((Session.Context.Builder) this.builder).addData((ContextualData.Builder) obj);
                return;
        }
    }
}
