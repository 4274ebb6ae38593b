/*
 * Runs one of seven single-object actions, with the branch fixed by the action type given at
 * construction. Most types hand the target to a static method of another class, and type 4 closes
 * a content info view. Type 5 adds first-draw subtraces and attributes to an AppStartTrace's event
 * builder and then passes that builder to e(). The target is cast only in run(), so each type
 * needs its own class, such as a WeakReference for type 0 and a String for type 1.
 */
package app.callback;

import com.applovin.mediation.openwrap.ALPubMaticOpenWrapNative;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.inmobi.media.L7;
import com.inmobi.media.d1_2;
import com.ironsource.adapters.aps.banner.APSBannerAdapter;

import java.lang.ref.WeakReference;

import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;

import app.metrics.TraceMetric;

public final class ActionRunnable implements Runnable {
    public final int actionType;
    public final Object target;

    public ActionRunnable(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                L7.a((WeakReference) this.target);
                return;
            case 1:
                d1_2.b((String) this.target);
                return;
            case 2:
                APSBannerAdapter.a((APSBannerAdapter) this.target);
                return;
            case 3:
                VastInterstitialActivity.d((VastInterstitialActivity) this.target);
                return;
            case 4:
                ((PNAPIContentInfoView) this.target).closeLayout();
                return;
            case 5:
                // Records the first-draw metrics only once.
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // A non-null q marks this work as already done. Setting q is the first step, so a
                // second run of this action finds q set and returns without adding anything.
                if (appStartTrace.q == null) {
                    appStartTrace.q = new Timer();
                    TraceMetric.Builder builder = TraceMetric.newBuilder();
                    builder.setName("_experiment_onDrawFoQ");
                    builder.setClientStartTime(appStartTrace.c().b);
                    // The duration of the draw subtrace is taken by c().c(q), where q is the Timer
                    // created just above.
                    builder.setDuration(appStartTrace.c().c(appStartTrace.q));
                    TraceMetric metric = builder.build();
                    TraceMetric.Builder eventBuilder = appStartTrace.e;
                    eventBuilder.addSubtrace(metric);
                    // A second subtrace, from c() to a(), is added only when h is set. Otherwise
                    // the builder gets a single subtrace here.
                    if (appStartTrace.h != null) {
                        TraceMetric.Builder metricBuilder = TraceMetric.newBuilder();
                        metricBuilder.setName("_experiment_procStart_to_classLoad");
                        metricBuilder.setClientStartTime(appStartTrace.c().b);
                        metricBuilder.setDuration(appStartTrace.c().c(appStartTrace.a()));
                        eventBuilder.addSubtrace(metricBuilder.build());
                    }
                    // v is stored as the text "true" or "false", t is stored under onDrawCount,
                    // and sessions from r.b() are attached, all before the builder is passed to
                    // e().
                    eventBuilder.setFlagValue(appStartTrace.v ? "true" : "false");
                    eventBuilder.putCounter(appStartTrace.t, "onDrawCount");
                    eventBuilder.addSessions(appStartTrace.r.b());
                    appStartTrace.e(eventBuilder);
                    return;
                }
                return;
            default:
                ALPubMaticOpenWrapNative.a((ALPubMaticOpenWrapNative) this.target);
                return;
        }
    }
}
