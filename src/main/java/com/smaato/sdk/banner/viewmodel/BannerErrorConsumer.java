/*
 * Adapts error delivery to the Consumer interface. The constructor captures a target, a
 * serializable payload and a branch number. When accept runs, the payload is cast to an error type
 * and forwarded together with the target and the incoming object. Type 0 pairs a BannerViewModel
 * with a BannerError, and every other type pairs EventListenerNotifications with a Throwable.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;

import java.io.Serializable;

public final class BannerErrorConsumer implements Consumer {
    public final int type;
    public final Object target;
    /**
     * Error value fixed at construction and passed unchanged on every call. It must be a
     * BannerError for type 0 and a Throwable for all other types.
     */
    public final Serializable payload;

    public BannerErrorConsumer(Object object, Serializable serializable, int i) {
        this.type = i;
        this.target = object;
        this.payload = serializable;
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            case 0:
                BannerViewModel.i((BannerViewModel) this.target, (BannerError) this.payload, (BannerView) object);
                return;
            default:
                // Here the incoming listener is passed first, followed by the captured target and
                // the payload. The same Throwable therefore reaches each listener handed to this
                // instance.
                EventListenerNotifications.c((EventListener) object, (EventListenerNotifications) this.target, (Throwable) this.payload);
                return;
        }
    }
}
