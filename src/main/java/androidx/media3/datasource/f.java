package androidx.media3.datasource;

import java.util.Map;

/**
 * Tests a header map entry by delegating it to NullFilteringHeadersMap.a.
 */
public final class f implements q7.j_2 {
    @Override // q7.j_2
    public final boolean apply(Object obj) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.a((Map.Entry) obj);
    }
}
