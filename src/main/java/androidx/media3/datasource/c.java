package androidx.media3.datasource;

import q7.r_2;

/**
 * Returns a fresh DataSourceBitmapLoader.b() result on every get() call.
 */
public final class c implements r_2 {
    @Override // q7.r_2
    public final Object get() {
        return DataSourceBitmapLoader.b();
    }
}
