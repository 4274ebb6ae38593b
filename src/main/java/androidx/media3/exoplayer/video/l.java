/*
 * Runnable that forwards an index and a time to the static helper of a video event dispatcher. It
 * serves two dispatcher classes that share a simple name but live in different packages. The
 * constructor that is called sets kind, and kind decides which dispatcher class the target is cast
 * to.
 */
package androidx.media3.exoplayer.video;

public final class l
    implements Runnable {
    public final int index;
    public final int kind;
    public final Object target;
    public final long time;

    @Override
    public void run() {
        switch (kind) {
            // Any kind other than 0 lands here, and the constructors only ever set 1.
            default:
                long timestamp = time;
                io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher eventDispatcher = (io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher)target;
                // In both branches the helper takes index, time and dispatcher in that order.
                io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.a(index, timestamp, eventDispatcher);
                return;

            case 0:
                int eventIndex = index;
                long eventTime = time;
                VideoRendererEventListener.EventDispatcher dispatcher = (VideoRendererEventListener.EventDispatcher)target;
                VideoRendererEventListener.EventDispatcher.g(eventIndex, eventTime, dispatcher);
                break;
        }
    }

    public l(int index,
             long time,
             VideoRendererEventListener.EventDispatcher eventDispatcher) {
        kind = 0;
        target = eventDispatcher;
        this.index = index;
        this.time = time;
    }

    /**
     * The compiler chooses this overload by the dispatcher's package, and it sets kind 1 so that
     * run takes the default branch.
     */
    public l(int index,
             long time,
             io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher eventDispatcher) {
        kind = 1;
        target = eventDispatcher;
        this.index = index;
        this.time = time;
    }
}
