/*
 * Carries one position-change event to a single analytics listener: the constructor captures the
 * event time, both positions and the reason, and invoke forwards them to
 * DefaultAnalyticsCollector.h.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class m0_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int reason;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    /**
     * The constructor takes the positions before the reason, but invoke passes the reason first,
     * so both argument orders must be kept in step when either changes.
     */
    public m0_2(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.eventTime = eventTime;
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        final AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        final AnalyticsListener.EventTime eventTime = this.eventTime;
        final int reason = this.reason;
        final Player.PositionInfo oldPosition = this.oldPosition;
        final Player.PositionInfo newPosition = this.newPosition;
        DefaultAnalyticsCollector.h(eventTime, reason, oldPosition, newPosition, analyticsListener);
    }
}
