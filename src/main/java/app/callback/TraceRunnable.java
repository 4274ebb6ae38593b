/*
 * Runs one of seven deferred actions on a single stored target, with the branch fixed by the task
 * type given at construction. Types 0 to 4 hand the target to static methods of other classes.
 * Type 5 builds an app start TraceMetric from the timers an AppStartTrace holds and passes it on,
 * and any other value starts the startable inside a StartHandle. The target is cast only in run(),
 * so each type needs a target of its own class.
 */
package app.callback;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.inmobi.media.I1;
import com.inmobi.media.a4_2;
import com.inmobi.media.d8_2;
import com.inmobi.media.w5_2;

import java.util.ArrayList;

import net.pubnative.lite.sdk.mraid.MRAIDView;

import app.metrics.ApplicationProcessState;
import app.metrics.TraceMetric;
import app.startup.StartHandle;

public final class TraceRunnable implements Runnable {
    public final Object target;

    public final int taskType;

    public TraceRunnable(Object obj, int taskType) {
        this.taskType = taskType;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (taskType) {
            case 0:
                I1.a((I1) obj);
                break;
            case 1:
                a4_2.a((a4_2) obj);
                break;
            case 2:
                d8_2.C((d8_2) obj);
                break;
            case 3:
                w5_2.e((w5_2) obj);
                break;
            case 4:
                MRAIDView.h((MRAIDView) obj);
                break;
            case 5:
                // Records the app start metric together with its subtraces.
                AppStartTrace appStartTrace = (AppStartTrace) obj;
                Timer classTimer = AppStartTrace.w;
                // Calling getClass() makes a null target fail here, before any builder is created.
                appStartTrace.getClass();
                TraceMetric.Builder metricBuilder = TraceMetric.newBuilder();
                metricBuilder.setName("_as");
                metricBuilder.setClientStartTime(appStartTrace.a().b);
                // The top metric takes its start time from a() and its duration from a().c(l). The
                // first subtrace below shares that start time but takes its duration from
                // a().c(j).
                metricBuilder.setDuration(appStartTrace.a().c(appStartTrace.l));
                ArrayList arrayList = new ArrayList(3);
                TraceMetric.Builder firstSubtrace = TraceMetric.newBuilder();
                firstSubtrace.setName("_astui");
                firstSubtrace.setClientStartTime(appStartTrace.a().b);
                firstSubtrace.setDuration(appStartTrace.a().c(appStartTrace.j));
                arrayList.add(firstSubtrace.build());
                Timer timer = appStartTrace.k;
                // Timer k is optional. When k is set, two more subtraces are added, one from j to
                // k and one from k to l, so the list holds three entries, which matches its
                // initial capacity. When k is null, only the first subtrace is added.
                if (!(timer == null)) {
                    TraceMetric.Builder secondSubtrace = TraceMetric.newBuilder();
                    secondSubtrace.setName("_astfd");
                    secondSubtrace.setClientStartTime(appStartTrace.j.b);
                    secondSubtrace.setDuration(appStartTrace.j.c(timer));
                    arrayList.add(secondSubtrace.build());
                    TraceMetric.Builder thirdSubtrace = TraceMetric.newBuilder();
                    thirdSubtrace.setName("_asti");
                    thirdSubtrace.setClientStartTime(timer.b);
                    thirdSubtrace.setDuration(timer.c(appStartTrace.l));
                    arrayList.add(thirdSubtrace.build());
                }
                metricBuilder.addAllSubtraces(arrayList);
                // Sessions from r.b() are attached, and the built metric is handed to c.c together
                // with the FOREGROUND_BACKGROUND process state.
                metricBuilder.addSessions(appStartTrace.r.b());
                TraceMetric metric = metricBuilder.build();
                appStartTrace.c.c(metric, ApplicationProcessState.FOREGROUND_BACKGROUND);
                break;
            default:
                StartHandle holder = (StartHandle) obj;
                holder.startable.start();
                break;
        }
    }
}
