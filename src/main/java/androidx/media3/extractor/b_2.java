/*
 * Static helpers over an Extractor: one returns the given extractor unchanged, and the other
 * always returns the constant n_2.f without reading it.
 */
package androidx.media3.extractor;

import com.google.common.collect.g_2;
import com.google.common.collect.n_2;

import java.util.List;

public final class b_2 {
    public static Extractor b(Extractor extractor) {
        return extractor;
    }

    public static List a(Extractor extractor) {
        g_2.b_2 empty = g_2.c_3;
        return n_2.f;
    }
}
