/*
 * Kind-tagged Executable and lazy value; the same target may be a BMError, an impression builder,
 * a context device builder, an AdResponse, a TrackEventType, a NetworkConfig or an Android
 * Context, so kind must match the object passed in.
 */
package io.bidmachine;

import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

public final class DeviceLanguageSetter implements LazyValue, Executable {

    public final int kind;

    public final Object target;

    public DeviceLanguageSetter(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public void execute(Object obj) {
        // Kind 1 forwards the error with a callback, kind 4 passes the raw value to
        // SessionParams.c, and the rest set lang from a String.
        switch (kind) {
            case 1:
                AdResponse.AdProcessCallbackComposite.l((BMError) target, (AdProcessCallback) obj);
                return;
            case 4:
                SessionParams.c((ContextualData.ImpressionData.Builder) target, obj);
                return;
            default:
                ((Context.Device.Builder) target).setLang((String) obj);
                return;
        }
    }

    @Override
    public Object get_2() {
        // Kinds 0, 2 and 3 are explicit; any other kind, such as 1 or 4, casts target to
        // android.content.Context for BuildInfo.a.
        switch (kind) {
            case 0:
                return AdResponse.a((AdResponse) target);
            case 2:
                return BidMachineEventTracker.a((TrackEventType) target);
            case 3:
                return NetworkConfigFactory.e((NetworkConfig) target);
            default:
                return BuildInfo.a((android.content.Context) target);
        }
    }
}
