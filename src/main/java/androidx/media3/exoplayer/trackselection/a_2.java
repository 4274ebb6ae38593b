/*
 * Comparator whose kind field picks one of four orderings: formats through BaseTrackSelection.a,
 * video candidates through a chain of value comparisons, ranked entries by key and then rank, or
 * unit data through GAMLoader.b.
 */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.Format;

import ranking.RankedEntry;

import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;

import java.util.Comparator;

import collect.CompareChain;
import collect.ValueOrdering;

public final class a_2
    implements Comparator {
    public final int kind;

    @Override
    public int compare(Object first,
                       Object second) {
        switch (kind) {
            default:
                selector.TrackRules.VideoCandidate candidate1 = (selector.TrackRules.VideoCandidate)first;
                selector.TrackRules.VideoCandidate candidate2 = (selector.TrackRules.VideoCandidate)second;
                Object qualityOrder;
                // Keep the natural order only for candidates inside limits and supported.
                if (candidate1.withinLimits && candidate1.supported)
                    qualityOrder = selector.TrackRules.VALUE_ORDER;
                else
                    qualityOrder = selector.TrackRules.VALUE_ORDER.reverse();
                // The chain compares primary values first, under the reversed order when
                // preferLowest is set and under NO_ORDER otherwise. It then compares secondary
                // values, then primary values again, both under the order chosen above from the
                // first candidate alone. So a first candidate that is out of limits or unsupported
                // flips the direction of both later comparisons.
                return CompareChain.START.compare(candidate1.primaryValue, candidate2.primaryValue, candidate1.params.preferLowest ? selector.TrackRules.VALUE_ORDER.reverse() : selector.TrackRules.NO_ORDER).compare(candidate1.secondaryValue, candidate2.secondaryValue, ((ValueOrdering) (qualityOrder))).compare(candidate1.primaryValue, candidate2.primaryValue, ((ValueOrdering) (qualityOrder))).result();

            case 0:
                return BaseTrackSelection.a((Format)first, (Format)second);

            case 1:
                RankedEntry entry1 = (RankedEntry)first;
                RankedEntry entry2 = (RankedEntry)second;
                // The key decides first and the rank only breaks ties, so two entries with equal
                // keys and equal ranks compare as 0.
                int result = entry1.key.compareTo(entry2.key);
                if (result == 0)
                    result = numbers.Primitives.compare(entry1.rank, entry2.rank);
                return result;

            case 2:
                return GAMLoader.b((GAMUnitData)first, (GAMUnitData)second);
        }
    }

    public a_2(int kind) {
        this.kind = kind;
    }
}
