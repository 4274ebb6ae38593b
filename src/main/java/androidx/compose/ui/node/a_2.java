/*
 * Orders two objects in one of three ways, picked by the int given at construction: layout nodes,
 * lists of ranked items, or weighted items. The mode never changes after construction. Callers
 * must pass only objects that fit the mode, because each branch casts without checking and throws
 * ClassCastException on a mismatch.
 */
package androidx.compose.ui.node;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ranking.FusionAdsException;

import scoring.WeightedItems;

public final class a_2 implements Comparator {
    // Selects which kind of values this comparator orders.
    public final int b;

    public a_2(int i) {
        this.b = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int kind = this.b;
        switch (kind) {
            case 0:
                return LayoutNode.a((LayoutNode) first, (LayoutNode) second);
            // Each list is reduced to its largest item by natural order before the two are
            // compared, so [2, 5] against [4] compares 5 with 4. Collections.max throws
            // NoSuchElementException on an empty list, so both lists must be non-empty.
            case 1:
                // Lists are ordered by their greatest element.
                return ((FusionAdsException.RankedItem) Collections.max((List) first)).compareTo((FusionAdsException.RankedItem) Collections.max((List) second));
            // Every mode other than 0 and 1 lands here. Float.compare ranks NaN above all weights
            // and -0.0 below 0.0, which keeps sorting consistent.
            default:
                WeightedItems.WeightedItem weightedItem = (WeightedItems.WeightedItem) first;
                WeightedItems.WeightedItem weightedItem2 = (WeightedItems.WeightedItem) second;
                return Float.compare(weightedItem.weight, weightedItem2.weight);
        }
    }
}
