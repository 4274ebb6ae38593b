/*
 * Carries a target, an index and a timestamp to one of two handlers, chosen by which constructor
 * was used. Mode 0 takes a g6_2 target and calls r6_2.b, while mode 1 takes a VideoEventRelay and
 * reports dropped frames to its listener. The two constructors take their arguments in different
 * orders: the index comes last in the first and first in the second.
 */
package app.callback;

import com.inmobi.media.g6_2;
import com.inmobi.media.r6_2;

import java.util.Objects;

import app.media.AudioUtil;
import app.video.VideoEventRelay;

public final class FrameEventRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public final int index;

    public final long timestamp;

    public FrameEventRunnable(g6_2 target, long timestamp, int index) {
        this.mode = 0;
        this.target = target;
        this.timestamp = timestamp;
        this.index = index;
    }

    @Override
    public final void run() {
        long timestamp = this.timestamp;
        int index = this.index;
        Object obj = this.target;
        switch (mode) {
            case 0:
                r6_2.b((g6_2) obj, timestamp, index);
                return;
            default:
                VideoEventRelay relay = (VideoEventRelay) obj;
                Objects.requireNonNull(relay);
                int apiLevel = AudioUtil.apiLevel;
                // The listener gets the index first and the timestamp second, which is the reverse
                // of the order r6_2.b receives them in mode 0.
                relay.owner.outer.listener.onDroppedFrames(index, timestamp);
                return;
        }
    }

    public FrameEventRunnable(int index, long timestamp, VideoEventRelay relay) {
        this.mode = 1;
        this.target = relay;
        this.index = index;
        this.timestamp = timestamp;
    }
}
