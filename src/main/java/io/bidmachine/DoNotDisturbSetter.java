/*
 * Target-only helper with no kind: execute casts target to a device builder and sets dnd from a
 * non-null Boolean, while run casts it to a Context for BidMachineSharedPreference.a.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.ThrowableRunnable;

public final class DoNotDisturbSetter implements ThrowableRunnable, Executable {

    public final Object target;

    public DoNotDisturbSetter(Object obj) {
        target = obj;
    }

    @Override
    public void execute(Object obj) {
        ((Device.Builder) target).setDnd(((Boolean) obj).booleanValue());
    }

    @Override
    public void run() {
        BidMachineSharedPreference.a((Context) target);
    }
}
