/*
 * Returns the result of DefaultPlaybackSessionManager.a() on each get call.
 */
package androidx.media3.exoplayer.analytics;

public final class SessionManagerSupplier implements q7.Supplier {
    @Override // q7.Supplier
    public final Object get() {
        return DefaultPlaybackSessionManager.a();
    }
}
