package androidx.media3.datasource;

/**
 * Tests a header name by delegating to NullFilteringHeadersMap.c.
 */
public final class g_2 implements q7.j_2 {
    @Override // q7.j_2
    public final boolean apply(Object obj) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.c((String) obj);
    }
}
