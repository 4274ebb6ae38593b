/*
 * Defers value creation. In mode 0, get calls WaterfallLoader.createValue with a WaterfallLoader
 * target; otherwise it calls InternalAd.createValue with an InternalAd target. The factory runs on
 * every call.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.lazy.LazyValue;

public final class WaterfallLazyValue implements LazyValue {
    public final int mode;
    public final Object target;

    public WaterfallLazyValue(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        switch (this.mode) {
            case 0:
                return WaterfallLoader.createValue((WaterfallLoader) this.target);
            default:
                return InternalAd.createValue((InternalAd) this.target);
        }
    }
}
