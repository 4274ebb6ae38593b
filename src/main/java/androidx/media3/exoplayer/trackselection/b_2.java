/*
 * Comparator chosen by kind: 0 orders Integers through DefaultTrackSelector.e, 1 orders ranked
 * entries rank first then key, and any other value defers to SortableItem.compareTo.
 */
package androidx.media3.exoplayer.trackselection;

import ranking.RankedEntry;

import java.util.Comparator;

public final class b_2
    implements Comparator {
    public final int kind;

    @Override
    public int compare(Object first,
                       Object second) {
        switch (kind) {
            default:
                return ((sorting.SortableItem)first).compareTo((sorting.SortableItem)second);

            case 0:
                return DefaultTrackSelector.e((Integer)first, (Integer)second);

            case 1:
                RankedEntry entry1 = (RankedEntry)first;
                RankedEntry entry2 = (RankedEntry)second;
                // Rank is the primary criterion here, the reverse of the key-first ranked-entry
                // ordering in the trackselection a_2 comparator.
                int result = numbers.Primitives.compare(entry1.rank, entry2.rank);
                if (result == 0)
                    result = entry1.key.compareTo(entry2.key);
                return result;
        }
    }

    public b_2(int kind) {
        this.kind = kind;
    }
}
