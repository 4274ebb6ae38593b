package androidx.media3.datasource;

/**
 * Tests a string by delegating to i_2.a in this package.
 */
public final class h implements q7.j_2 {
    @Override // q7.j_2
    public final boolean apply(Object obj) {
        return i_2.a((String) obj);
    }
}
