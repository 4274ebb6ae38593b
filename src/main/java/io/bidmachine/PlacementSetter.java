/*
 * Executable whose kind code decides how target and value are cast before they are dispatched to a
 * builder, a listener or a static helper.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.protobuf.sdk.Placement;

public final class PlacementSetter implements Executable {

    public final int kind;

    public final Object target;

    public PlacementSetter(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void execute(Object obj) {
        // Kind 0 gives a String to BidTokenManager.b with a placement builder, kind 1 calls the
        // listener's onLoadFromRemoteFailed, kind 2 passes an AdsType to SessionParams.a, and any
        // other kind sets headsetname.
        switch (kind) {
            case 0:
                BidTokenManager.b((Placement.Builder) target, (String) obj);
                return;
            case 1:
                ((InitialRequestLoader.Listener) target).onLoadFromRemoteFailed((InitialRequestLoader.InitResponseData) obj);
                return;
            case 2:
                SessionParams.a((ContextualData.Builder) target, (AdsType) obj);
                return;
            default:
                ((Device.Builder) target).setHeadsetname((String) obj);
                return;
        }
    }
}
