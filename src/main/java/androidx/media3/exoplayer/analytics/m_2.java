/*
 * Delivers one event time and exception to an analytics listener, with kind choosing
 * DefaultAnalyticsCollector.I for 0 and DefaultAnalyticsCollector.c for any other value.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class m_2 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime time;
    public final Exception error;

    /**
     * kind comes last here, unlike k0_2, l0_2 and o0_2, which take it first.
     */
    public m_2(AnalyticsListener.EventTime eventTime, Exception exc, int kind) {
        this.kind = kind;
        this.time = eventTime;
        this.error = exc;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.I(this.time, this.error, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.c(this.time, this.error, (AnalyticsListener) obj);
                return;
        }
    }
}
