/*
 * A Function0 whose selector, fixed at construction, picks the result on every invoke: 0 returns
 * a4_2.a(), and any other value returns a new FusionAdsPigeonCodec.
 */
package callbacks;

import kotlin.jvm.functions.Function0;

import ads.pigeon.FusionAdsPigeonCodec;

public final class SwitchSupplier implements Function0 {
    public final int selector;
    public SwitchSupplier(int selector) { this.selector = selector; }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return com.ogury.ad.internal.a4_2.a();
            default: return new FusionAdsPigeonCodec();
        }
    }
}
