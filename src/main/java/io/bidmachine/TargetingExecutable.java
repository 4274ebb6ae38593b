/*
 * Executable whose kind chooses the pairing: kind 0 gives a BMError target and an
 * AdProcessCallback value to AdProcessCallbackComposite.j, and other kinds pass an App builder and
 * a String array to TargetingParams.a.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.App;
import io.bidmachine.utils.BMError;

public final class TargetingExecutable implements Executable {

    public final int kind;

    public final Object target;

    public TargetingExecutable(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void execute(Object value) {
        switch (kind) {
            case 0:
                AdResponse.AdProcessCallbackComposite.j((BMError) target, (AdProcessCallback) value);
                return;
            default:
                TargetingParams.a((App.Builder) target, (String[]) value);
                return;
        }
    }
}
