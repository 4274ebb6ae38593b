/*
 * Carries an EventTime, a millisecond value and a variant so that one instance can report a timed
 * analytics event to a listener through either of two ListenerSet event interfaces, which share
 * invoke(Object). Variant 0 routes to DefaultAnalyticsCollector.t in this package and any other
 * value to l of the same-named collector in another package.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class TimedDispatchCallback implements ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final int variant;
    public final Object target;
    public final long timeMs;

    /**
     * The arguments run target, time, variant, which differs from the field order.
     */
    public TimedDispatchCallback(Object target, long timeMs, int variant) {
        this.variant = variant;
        this.target = target;
        this.timeMs = timeMs;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int selected = this.variant;
        long time = this.timeMs;
        Object eventTime = this.target;
        switch (selected) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.t((AnalyticsListener.EventTime) eventTime, time, analyticsListener);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.l((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) eventTime, time, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
                return;
        }
    }
}
