/*
 * A variant of the switch-based consumers that captures two objects instead of one. Each call
 * therefore forwards three values: the target, the extra value and the incoming argument. The
 * branch number, fixed at construction, decides which static helper receives them and what each
 * value is cast to.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.util.List;

public final class VerificationTrackingConsumer implements Consumer {
    public final int type;
    public final Object target;
    /**
     * Second captured value. It is forwarded unchanged on every call, so all invocations of one
     * instance share it.
     */
    public final Object extra;

    public VerificationTrackingConsumer(int i, Object first, Object second) {
        this.type = i;
        this.target = first;
        this.extra = second;
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            case 0:
                BannerViewModel.l((BannerViewModel) this.target, (Consumer) this.extra, (Boolean) object);
                return;
            case 1:
                VerificationParser.g((List) this.target, (List) this.extra, (ParseResult) object);
                return;
            // Any type other than 0 or 1 ends here and needs a VastEventTracker target, a
            // PlayerState extra and a List argument.
            default:
                VastEventTracker.a((VastEventTracker) this.target, (PlayerState) this.extra, (List) object);
                return;
        }
    }
}
