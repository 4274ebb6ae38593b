/*
 * Predicate that casts its argument to DefaultPreloadManager.Status and returns
 * SourcePreloadControl.c for it.
 */
package androidx.media3.exoplayer.source.preload;

import base.Predicate;

public final class b_2
    implements Predicate {
    @Override
    public boolean apply(Object obj) {
        return DefaultPreloadManager.SourcePreloadControl.c((DefaultPreloadManager.Status)obj);
    }
}
