/*
 * Process-wide flag: set by whichever starts the analytics session first (the core or a worker),
 * which then plants the session's log tree.
 */
package tracking

import java.util.concurrent.atomic.AtomicBoolean

object AnalyticsSessionLifecycleTracker {
    val started = AtomicBoolean(false)
}
