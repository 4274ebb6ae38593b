/*
 * Defers value creation. In mode 0, get_2 calls GAMNetworkImpl.createValue with a NetworkAdUnit
 * target; in any other mode, it calls WaterfallController.createValue with a WaterfallController
 * target. The factory runs on every call.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.utils.lazy.LazyValue;

public final class GamLazyValue implements LazyValue {
    public final int mode;
    public final Object target;

    public GamLazyValue(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get_2() {
        switch (this.mode) {
            case 0:
                return GAMNetworkImpl.createValue((NetworkAdUnit) this.target);
            default:
                return WaterfallController.createValue((WaterfallController) this.target);
        }
    }
}
