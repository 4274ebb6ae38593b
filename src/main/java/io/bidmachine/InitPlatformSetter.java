/*
 * Wraps one target object for three kinds of caller. execute sets a field on a builder, get turns
 * a BMError into an ad process callback, and run starts the SDK with an Android context.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.protobuf.InitRequest;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.ThrowableRunnable;
import io.bidmachine.utils.lazy.LazyValue;

public final class InitPlatformSetter implements LazyValue, ThrowableRunnable, Executable {
    public final int mode;
    public final Object target;

    public InitPlatformSetter(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // io.bidmachine.Executable
    public void execute(Object obj) {
        // Mode 2 expects a Device.Builder target and a Boolean argument for airplane mode; any
        // other mode expects an InitRequest platform builder and a String version.
        switch (this.mode) {
            case 2:
                Boolean bool = (Boolean) obj;
                ((Device.Builder) this.target).setAirplane(bool.booleanValue());
                return;
            default:
                ((InitRequest.AndroidPlatformData.Builder) this.target).setKotlinVersion((String) obj);
                return;
        }
    }

    /**
     * get and run ignore mode, so the target must be a BMError or a Context, respectively,
     * whenever they are called.
     */
    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        return AdResponse.AdProcessCallbackComposite.fromError((BMError) this.target);
    }

    @Override // io.bidmachine.utils.ThrowableRunnable
    public void run() {
        BidMachineImpl.runWithContext((Context) this.target);
    }
}
