/*
 * Holds a count and an optional NameFilter as immutable values, with a toString for logging.
 */
package app.dispatch2;

import androidx.annotation.Nullable;

import protos.NameFilter;

public final class ExistenceFilter {
    public final int count;
    /**
     * May be null, and toString then prints "unchangedNames=null".
     */
    @Nullable
    public final NameFilter unchangedNames;

    public ExistenceFilter(int count, @Nullable NameFilter unchangedNames) {
        this.count = count;
        this.unchangedNames = unchangedNames;
    }

    public final String toString() {
        return "ExistenceFilter{count=" + this.count + ", unchangedNames=" + this.unchangedNames + '}';
    }
}
