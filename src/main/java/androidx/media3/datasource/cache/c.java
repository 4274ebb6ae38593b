package androidx.media3.datasource.cache;

import java.util.Comparator;

import q5.e;

/**
 * Orders objects in one of two ways chosen by kind: 0 defers to the cache evictor's CacheSpan
 * comparison, and any other value orders e.a_2 entries ascending by a.b.
 */
public final class c implements Comparator {
    public final int kind;

    public c(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object other) {
        switch (this.kind) {
            case 0:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) obj, (CacheSpan) other);
            default:
                // Integer.compare avoids the overflow that subtracting could hit, for example with
                // Integer.MIN_VALUE against 1.
                return Integer.compare(((e.a_2) obj).a.b, ((e.a_2) other).a.b);
        }
    }
}
