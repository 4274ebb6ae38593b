/*
 * Holds one target object used two ways. When executed, it sets the framework name on an app
 * builder; when asked for a value, it builds a result whose source depends on the mode.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.App;
import io.bidmachine.utils.lazy.LazyValue;

public final class AppDataHolder implements LazyValue, Executable {
    public final int mode;
    public final Object target;

    public AppDataHolder(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // io.bidmachine.Executable
    public void execute(Object obj) {
        ((App.Builder) this.target).setFmwname((String) obj);
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        // Mode 0 needs an AdResponse target, mode 1 a String, and others a Boolean; execute always
        // treats the target as an App.Builder instead.
        switch (this.mode) {
            case 0:
                return AdResponse.AdProcessCallbackComposite.fromResponse((AdResponse) this.target);
            case 1:
                return NetworkRegistry.NetworkLoadTask.createForName((String) this.target);
            default:
                return BidMachine.fromFlag((Boolean) this.target);
        }
    }
}
