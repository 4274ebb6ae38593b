/*
 * A single Comparator whose behaviour is chosen by the integer passed at construction. On each
 * call, compare casts both arguments to the type that case expects, then either delegates to a
 * static comparison method or compares inline. Arguments of the wrong type for the chosen case
 * throw ClassCastException.
 */
package androidx.media3.extractor.metadata.mp4;

import com.chartboost.sdk.impl.g4_2;

import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.VersionManager;
import io.bidmachine.ads.networks.gam.versions.VersionWrapper;

import ranking.RankedItem;

import java.io.File;
import java.util.Comparator;

import ordering.KeyOrdering;

import priority.PriorityItem;

public final class a_2 implements Comparator {
    /**
     * Selects the comparison branch: 0 to 5 pick specific cases, and any other value falls to the
     * pinned/priority ordering.
     */
    public final int b;

    public a_2(int kind) {
        b = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (b) {
            case 0:
                return SlowMotionData.Segment.b((SlowMotionData.Segment) first, (SlowMotionData.Segment) second);
            case 1:
                return g4_2.a((File) first, (File) second);
            case 2:
                File file = (File) first;
                // The second file's timestamp is compared against the first's, so newer files sort
                // first; first at 100 and second at 200 gives Long.compare(200, 100) = 1, placing
                // the older file after.
                return Long.compare(((File) second).lastModified(), file.lastModified());
            case 3:
                RankedItem firstItem = (RankedItem) first;
                RankedItem secondItem = (RankedItem) second;
                return KeyOrdering.compareKeys(firstItem.key, secondItem.key);
            case 4:
                return GAMLoader.d((InternalGAMAd) first, (InternalGAMAd) second);
            case 5:
                return VersionManager.a((VersionWrapper) first, (VersionWrapper) second);
            default:
                PriorityItem firstEntry = (PriorityItem) first;
                PriorityItem secondEntry = (PriorityItem) second;
                // Pinned items always come before unpinned ones; when both or neither are pinned,
                // lower priority values sort first, e.g. priorities 1 and 3 give -1.
                return firstEntry.isPinned() && !secondEntry.isPinned() ? -1 : secondEntry.isPinned() && !firstEntry.isPinned() ? 1 : Integer.compare(firstEntry.getPriority().getValue(), secondEntry.getPriority().getValue());
        }
    }
}
