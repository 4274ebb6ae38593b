/*
 * A listener event that carries an event time and decoder counters, with kind choosing the
 * collector method: 0 goes to y, 1 goes to X, and any other value goes to l. The ListenerSet calls
 * invoke once per listener, and each call passes the same event time and counters.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;

public final class c implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public c(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.counters = decoderCounters;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int kind = this.kind;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        DecoderCounters decoderCounters = this.counters;
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.y(eventTime, decoderCounters, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.X(eventTime, decoderCounters, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.l(eventTime, decoderCounters, analyticsListener);
                return;
        }
    }
}
