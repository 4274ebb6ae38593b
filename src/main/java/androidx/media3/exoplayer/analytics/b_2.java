/*
 * Adapts two captured objects and a kind to many callback interfaces. apply_2 either turns a
 * database row into a named query or builds a follow-up chain for a foreground response. invoke
 * dispatches analytics events to listeners. The two then() methods cache a remote config result
 * and turn a Firestore aggregation result into a map keyed by alias. The remaining callbacks each
 * forward the captured objects to one fixed target.
 */
package androidx.media3.exoplayer.analytics;

import android.database.Cursor;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.ListenerSet;

import bb.t_2;

import cl.l;
import cl.q_2;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsInitConfig;
import com.amazon.aps.ads.model.ApsInitializationStatus;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.protobuf.InvalidProtocolBufferException;

import e4.b0_2;

import ea.i_2;
import ea.j_2;

import fa.d0_2;

import io.bidmachine.AdRequest;
import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.HashMap;
import java.util.Map;

import ma.k;

import vk.n_2;

import za.a1_2;
import za.j0_2;
import za.u_2;
import za.z0_2;

public final class b_2 implements ListenerSet.Event, SuccessContinuation, ApsInitializationListener, k, LazyValue, io.bidmachine.media3.common.util.ListenerSet.Event, Continuation, b4.a_2.a_3, n_2 {
    /**
     * Read by apply_2 (3 versus anything else) and by invoke (0, 5 versus anything else); the
     * other callbacks ignore it.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public b_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // vk.n_2
    public Object apply_2(Object obj) {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            // Expects a row with seconds in column 0, nanos in column 1 and a serialized target in
            // column 2. A null cursor returns null without reading anything.
            case 3: {
                String name = (String) second;
                Cursor cursor = (Cursor) obj;
                j_2 namedQuery = null;
                if (cursor != null) {
                    try {
                        pc.a_2 target = pc.a_2.o(cursor.getBlob(2));
                        // Only a FIRST limit type maps to LIMIT_TO_FIRST; every other value
                        // becomes LIMIT_TO_LAST.
                        d0_2.a_2 limitType = target.k().equals(pc.a_2.c.FIRST) ? d0_2.a_2.LIMIT_TO_FIRST : d0_2.a_2.LIMIT_TO_LAST;
                        fa.i0_2 query = com.google.firebase.firestore.remote.h.e(target.l(), target.m());
                        i_2 bundledQuery = new i_2(query, limitType);
                        Object initial = ia.r_2.c;
                        long seconds = cursor.getLong(0);
                        int nanos = cursor.getInt(1);
                        Timestamp timestamp = new Timestamp(seconds, nanos);
                        ia.r_2 readTime = new ia.r_2(timestamp);
                        namedQuery = new j_2(name, bundledQuery, readTime);
                    } catch (InvalidProtocolBufferException e) {
                        t_2.l("NamedQuery failed to parse: %s", e);
                        throw null;
                    }
                }
                return namedQuery;
            }
            default: {
                wc.c response = (wc.c) obj;
                j0_2 manager = (j0_2) first;
                qk.j_2 result;
                // The chain is built only when response.k() is false and second is exactly
                // "ON_FOREGROUND"; every other combination returns the response wrapped as-is by
                // qk.j_2.e.
                if (!response.k() && ((String) second).equals("ON_FOREGROUND")) {
                    // Steps in order: start from source.a() with a fallback from z0_2.i(), map
                    // through o0_2(15), run f(11), convert with l, filter with a_2(5), resume with
                    // a source of FALSE, check with b0_2(13), and finally map through u_2, which
                    // is built with the original response.
                    a1_2 source = manager.h;
                    q_2 loaded = source.a();
                    cl.m_2 fallback = qk.j_2.e(z0_2.i());
                    cl.s_2 withFallback = new cl.s_2<>(loaded, fallback);
                    db.n_2 config = manager.i;
                    o0_2 mapper = new o0_2(15, source, config);
                    cl.n_2 mapped = new cl.n_2<>(withFallback, mapper);
                    f action = new f(11, source, config);
                    cl.e withAction = new cl.e<>(mapped, action);
                    l converted = new l<>(withAction);
                    io.bidmachine.media3.exoplayer.source.a_2 filter = new io.bidmachine.media3.exoplayer.source.a_2(5);
                    fl.c filtered = new fl.c<>(converted, filter);
                    Boolean defaultValue = Boolean.FALSE;
                    fl.e defaultSource = new fl.e<>(defaultValue);
                    xk.a_2.o fallbackFunction = new xk.a_2.o<>(defaultSource);
                    fl.i_2 resumed = new fl.i_2<>(filtered, fallbackFunction);
                    b0_2 condition = new b0_2(13);
                    cl.f checked = new cl.f<>(resumed, condition);
                    u_2 responseMapper = new u_2(response);
                    result = new cl.n_2<>(checked, responseMapper);
                } else {
                    result = qk.j_2.e(response);
                }
                return result;
            }
        }
    }

    @Override
    public Object execute() {
        // Calls Q on the c field of the z3.g_2 in first, passing the t3.k in second.
        return ((z3.g_2) this.first).c.Q((t3.k) this.second);
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get_2() {
        // Delegates to AdRequest.h with the request in first and the lazy value in second.
        return AdRequest.h((AdRequest) this.first, (LazyValue) this.second);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Called once per registered listener. kind 0 targets the androidx collector with playback
        // parameters, while 5 and any other value target the bidmachine collector with cues or an
        // exception.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.U((AnalyticsListener.EventTime) this.first, (PlaybackParameters) this.second, (AnalyticsListener) obj);
                return;
            case 5:
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.p((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, (CueGroup) this.second, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.C((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, (Exception) this.second, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
                return;
        }
    }

    @Override // com.amazon.aps.ads.listeners.ApsInitializationListener
    public void onInitializationCompleted(ApsInitializationStatus apsInitializationStatus) {
        Aps.b((ApsInitConfig) this.first, (ApsInitializationListener) this.second, apsInitializationStatus);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        bc.d holder = (bc.d) this.first;
        com.google.firebase.remoteconfig.internal.b_2 value = (com.google.firebase.remoteconfig.internal.b_2) this.second;
        synchronized (holder) {
            holder.c = Tasks.forResult(value);
        }
        return Tasks.forResult(value);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        com.google.firebase.firestore.remote.e datastore = (com.google.firebase.firestore.remote.e) this.first;
        if (!task.isSuccessful()) {
            if ((task.getException() instanceof FirebaseFirestoreException) && ((FirebaseFirestoreException) task.getException()).b == FirebaseFirestoreException.a_2.UNAUTHENTICATED) {
                com.google.firebase.firestore.remote.g_2 credentials = datastore.c;
                credentials.b.F();
                credentials.c.E();
            }
            throw task.getException();
        }
        HashMap hashMap = new HashMap();
        // Renames every result key through the alias map in second, and t_2.m checks that each key
        // is present. For example, a result {k1: v} with aliases {k1: total} yields {total: v}.
        for (Map.Entry entry : ((qc.x_2) task.getResult()).i().h().entrySet()) {
            HashMap aliasMap = (HashMap) this.second;
            t_2.m(aliasMap.containsKey(entry.getKey()), "%s not present in aliasMap", entry.getKey());
            hashMap.put((String) aliasMap.get(entry.getKey()), (qc.d0_2) entry.getValue());
        }
        return hashMap;
    }
}
