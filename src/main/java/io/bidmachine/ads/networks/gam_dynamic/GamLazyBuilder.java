/*
 * Defers builder creation. In mode 0, get_2 calls GAMNetworkImpl.createBuilder with a NetworkAdUnit
 * target; otherwise it calls WaterfallController.createBuilder with a WaterfallController target.
 * The factory runs on every call.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.utils.lazy.LazyValue;

public final class GamLazyBuilder implements LazyValue {
    public final int mode;
    public final Object target;

    public GamLazyBuilder(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get_2() {
        switch (this.mode) {
            case 0:
                return GAMNetworkImpl.createBuilder((NetworkAdUnit) this.target);
            default:
                return WaterfallController.createBuilder((WaterfallController) this.target);
        }
    }
}
