/*
 * Holds a delay and two untyped values that play one of two roles. As a listener event it forwards
 * them to DefaultAnalyticsCollector.u, and as a guarded section it records when the target
 * scheduler next calls the transport target.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

import guard.SyncGuard;
import sched.Scheduler;
import transport.TransportTarget;

public final class q0_2 implements ListenerSet.Event, SyncGuard.Section {
    public final Object callback;
    public final long delay;
    public final Object target;

    public q0_2(long delay, Object target, Object callback) {
        this.target = target;
        this.callback = callback;
        this.delay = delay;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.u((AnalyticsListener.EventTime) this.target, this.callback, this.delay, (AnalyticsListener) obj);
    }

    /**
     * With a clock time of 1000 and a delay of 500 the recorded time is 1500; the section always
     * returns null.
     */
    @Override // guard.SyncGuard.Section
    public final Object execute() {
        Scheduler scheduler = (Scheduler) this.target;
        // next call is due delay milliseconds after the current clock time
        scheduler.store.recordNextCall(scheduler.clock.getTime() + this.delay, (TransportTarget) this.callback);
        return null;
    }
}
