/*
 * Executable whose kind code decides how both target and the executed value are cast: a loader
 * listener gets stored init data, a device builder gets a device name, or a session builder gets a
 * context builder.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.protobuf.sdk.Session;

public final class BuilderSetter implements Executable {

    public final int kind;

    public final Object target;

    public BuilderSetter(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void execute(Object str) {
        // The caller must pair kind with a matching target and value type, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((InitialRequestLoader.Listener) target).onLoadFromStoreSuccess((InitialRequestLoader.InitResponseData) str);
                return;
            case 1:
                ((Device.Builder) target).setDevicename((String) str);
                return;
            default:
                ((Session.Builder) target).setContext((Session.Context.Builder) str);
                return;
        }
    }
}
