/*
 * Comparator chosen by kind: 0 compares two lists through
 * DefaultTrackSelector.AudioTrackInfo.compareSelections, and any other value compares two
 * VideoTrackInfo objects through VideoTrackInfo.a.
 */
package androidx.media3.exoplayer.trackselection;

import java.util.Comparator;
import java.util.List;

public final class g_2
    implements Comparator {
    public final int kind;

    @Override
    public int compare(Object first,
                       Object second) {
        switch (kind) {
            default:
                return DefaultTrackSelector.VideoTrackInfo.a((DefaultTrackSelector.VideoTrackInfo)first, (DefaultTrackSelector.VideoTrackInfo)second);

            case 0:
                // Both arguments must be Lists, and each is passed whole rather than compared
                // element by element here.
                return DefaultTrackSelector.AudioTrackInfo.compareSelections((List)first, (List)second);
        }
    }

    public g_2(int kind) {
        this.kind = kind;
    }
}
