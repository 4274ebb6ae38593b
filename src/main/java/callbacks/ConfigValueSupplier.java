/*
 * A Function0 that reads from a held d8_2 on every invoke. The kind is fixed at construction: 0
 * returns d8_2.g(config), and any other kind returns d8_2.q(config).
 */
package callbacks;

import com.ogury.ad.internal.d8_2;

import kotlin.jvm.functions.Function0;

public final class ConfigValueSupplier implements Function0 {
    public final int kind;
    public final d8_2 config;
    public ConfigValueSupplier(d8_2 config, int kind) { this.kind = kind; this.config = config; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return (java.lang.Object) d8_2.g(config);
            default:
                return (java.lang.Object) d8_2.q(config);
        }
    }
}
