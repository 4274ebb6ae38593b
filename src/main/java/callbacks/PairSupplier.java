/*
 * A Function0 that holds a kind and two untyped arguments for a static call. Kind 0 calls v8_2.a
 * with first as Function1 and second as v8_2. Any other kind calls x5_2.e with first as x5_2 and
 * second as NetworkRequest, and unchecked casts throw on mismatch.
 */
package callbacks;

import com.ogury.ad.internal.v8_2;
import com.ogury.ad.internal.x5_2;
import com.ogury.core.internal.network.NetworkRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PairSupplier implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public PairSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return (java.lang.Object) v8_2.a((Function1) first, (v8_2) second);
            default: return (java.lang.Object) x5_2.e((x5_2) first, (NetworkRequest) second);
        }
    }
}
