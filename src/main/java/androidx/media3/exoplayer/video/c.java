/*
 * Supplier that calls CompositingVideoSinkProvider.ReflectiveDefaultVideoFrameProcessorFactory.a()
 * on every get, caching nothing.
 */
package androidx.media3.exoplayer.video;

import base.Supplier;

public final class c
    implements Supplier {
    @Override
    public Object get() {
        return CompositingVideoSinkProvider.ReflectiveDefaultVideoFrameProcessorFactory.a();
    }
}
