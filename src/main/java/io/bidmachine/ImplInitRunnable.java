/*
 * One object serving three interfaces over a single target: run treats it as a Context for
 * BidMachineImpl.a, get_2 treats it as a BMError for AdRequest.b, and execute treats it as a
 * builder chosen by kind.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.protobuf.InitRequest;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.ThrowableRunnable;
import io.bidmachine.utils.lazy.LazyValue;

public final class ImplInitRunnable implements ThrowableRunnable, LazyValue, Executable {

    public final int kind;

    public final Object target;

    public ImplInitRunnable(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public void execute(Object value) {
        // Kind 2 sets batterysaver on a device builder; other kinds set the minimum API level on
        // platform data from an Integer, which throws NullPointerException if null.
        switch (kind) {
            case 2:
                ((Device.Builder) target).setBatterysaver(((Boolean) value).booleanValue());
                return;
            default:
                ((InitRequest.AndroidPlatformData.Builder) target).setMinApiLevel(((Integer) value).intValue());
                return;
        }
    }

    @Override
    public Object get_2() {
        return AdRequest.b((BMError) target);
    }

    @Override
    public void run() {
        BidMachineImpl.a((Context) target);
    }
}
