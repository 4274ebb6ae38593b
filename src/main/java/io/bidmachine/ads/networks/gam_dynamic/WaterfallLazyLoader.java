/*
 * Defers loader creation. In mode 0, get calls WaterfallLoader.createLoader with a WaterfallLoader
 * target; otherwise it calls InternalAd.createLoader with an InternalAd target. The factory runs
 * on every call.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.lazy.LazyValue;

public final class WaterfallLazyLoader implements LazyValue {
    public final int mode;
    public final Object target;

    public WaterfallLazyLoader(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        switch (this.mode) {
            case 0:
                return WaterfallLoader.createLoader((WaterfallLoader) this.target);
            default:
                return InternalAd.createLoader((InternalAd) this.target);
        }
    }
}
