/*
 * Runs one of several deferred calls chosen by case id, carrying one int and two object slots. Ids
 * 0 and 1 forward to static helpers; any other id, such as the 2 that the three-argument
 * constructor always sets, walks a listener set.
 */
package androidx.media3.exoplayer.drm;

import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.concurrent.CopyOnWriteArraySet;

public final class j_2 implements Runnable {
    public final int b;
    /**
     * Int argument: a status code, event code or event id depending on the case; in the listener
     * walk, -1 means there is no flag to record.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public j_2(
            int eventType, Object target, Object callback, int id) {
        this.b = id;
        this.d = target;
        this.e = callback;
        this.c = eventType;
    }

    @Override
    public final void run() {
        switch (b) {
            case 1: {
                AppLovinPostbackListener listener = (AppLovinPostbackListener) this.d;
                String host = (String) this.e;
                int statusCode = this.c;
                l2_2.s(listener, host, statusCode);
                return;
            }
            case 0: {
                DrmSessionEventListener.EventDispatcher dispatcher =
                        (DrmSessionEventListener.EventDispatcher) this.d;
                DrmSessionEventListener listener = (DrmSessionEventListener) this.e;
                int eventCode = this.c;
                DrmSessionEventListener.EventDispatcher.c(dispatcher, listener, eventCode);
                return;
            }
            default:
                CopyOnWriteArraySet<v5.ListenerSet2.ListenerRecord> listeners =
                        (CopyOnWriteArraySet) this.d;
                // A CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
                // during invoke do not disturb this loop.
                for (v5.ListenerSet2.ListenerRecord record : listeners) {
                    if (!record.released) {
                        int eventId = this.c;
                        // For eventId 5, each live record gets 5 added to its flags before the
                        // action runs; with -1 the action runs and no flag is added.
                        if (eventId != -1) {
                            record.flags.add(eventId);
                        }
                        record.notified = true;
                        v5.ListenerSet2.ListenerAction listenerAction =
                                (v5.ListenerSet2.ListenerAction) this.e;
                        listenerAction.invoke(record.listener);
                    }
                }
                return;
        }
    }

    /**
     * Always produces case 2; the set, event id and action fill d, c and e.
     */
    public j_2(
            CopyOnWriteArraySet copyOnWriteArraySet,
            int eventId,
            v5.ListenerSet2.ListenerAction action) {
        this.b = 2;
        this.d = copyOnWriteArraySet;
        this.c = eventId;
        this.e = action;
    }
}
