/*
 * Executable holding a protobuf builder typed as GeneratedMessageV3.Builder, which is narrowed at
 * call time by kind to a placement, context device or contextual data builder.
 */
package io.bidmachine;

import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.protobuf.sdk.Placement;

public final class ContextBuilderSetter implements Executable {

    public final int kind;

    public final GeneratedMessageV3.Builder target;

    public ContextBuilderSetter(GeneratedMessageV3.Builder builder, int i) {
        kind = i;
        target = builder;
    }

    @Override
    public final void execute(Object value) {
        // Kind 0 hands CustomParams to BidTokenManager.e, kind 1 sets the model string, and any
        // other kind attaches an impression data builder; a wrong builder throws
        // ClassCastException.
        switch (kind) {
            case 0:
                BidTokenManager.e((Placement.Builder) target, (CustomParams) value);
                return;
            case 1:
                ((Context.Device.Builder) target).setModel((String) value);
                return;
            default:
                ((ContextualData.Builder) target).setData((ContextualData.ImpressionData.Builder) value);
                return;
        }
    }
}
