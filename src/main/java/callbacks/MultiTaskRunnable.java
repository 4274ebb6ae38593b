/*
 * A Runnable that performs one of several unrelated tasks on an untyped target, chosen by a kind
 * code fixed at construction. Most kinds make a single call on the target. Kind 4 fills and
 * submits the app start trace record once. Kind 6 initialises a ReportDispatcher and then drains
 * its queued events. Any other kind cancels the Cronet requests of OkHttp calls that have been
 * cancelled. Kind 6 only leaves its drain loop by returning, so it never falls through into the
 * default branch.
 */
package callbacks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import core.AppHandle;

import cronet.CronetCallInterceptor;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import lifecycle.AppStateTracker;

import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity;

import okhttp3.Call;

import org.chromium.net.UrlRequest;

import perfdata.AndroidAppRecord;
import perfdata.ApplicationRecord;
import perfdata.TraceRecord;

import provider.ProviderValue;

import reporting.EventRateLimiter;
import reporting.LogTransport;
import reporting.PendingEvent;
import reporting.ReportDispatcher;

import settings.ConfigProvider;
import settings.LogSourceConfig;

import app.callbacks.CallbackRunnable;

import transport.TransportSource;

import util.OptionalValue;
import util.RateSpec;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * run casts target to the type its kind expects without checking, so pairing a kind with the
     * wrong target throws ClassCastException.
     */
    public MultiTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0 to 3 and 5 each make one call with the target cast for that kind.
            case 0: com.ogury.ad.internal.d1_2.a((com.ogury.ad.internal.d1_2) target); break;
            case 1: ((MRAIDView) target).fireStateChangeEvent(); break;
            case 2: VastRewardedActivity.d((VastRewardedActivity) target); break;
            case 3: ConstraintTrackingWorker.b((ConstraintTrackingWorker) target); break;
            case 4:
                AppStartTrace appStartTrace = (AppStartTrace) target;
                // The null check on o makes this run once: a later run sees the Timer already set
                // and returns. Start time and duration both come from appStartTrace.c(), and the
                // duration runs up to the new Timer.
                if (appStartTrace.o == null) {
                    appStartTrace.o = new Timer();
                    long startTime = appStartTrace.c().b;
                    TraceRecord.Builder traceBuilder = appStartTrace.e;
                    traceBuilder.setStartTime(startTime);
                    traceBuilder.setDuration(appStartTrace.c().c(appStartTrace.o));
                    appStartTrace.e(traceBuilder);
                    break;
                } else { return; }
            case 5: int i = PlayerControlView.e0; ((PlayerControlView) target).j(); break;
            case 6:
                ReportDispatcher dispatcher = (ReportDispatcher) target;
                AppHandle app = dispatcher.app;
                app.ensureActive();
                // The context and package name are stored first because the rate limiter, the
                // version lookup and the Android record below all read them.
                dispatcher.packageName = (dispatcher.context = app.context).getPackageName();
                dispatcher.config = ConfigProvider.getInstance();
                dispatcher.rateLimiter = new EventRateLimiter(dispatcher.context, new RateSpec(100L, 1L, TimeUnit.MINUTES));
                dispatcher.stateTracker = AppStateTracker.getInstance();
                Object transportDefaults = LogTransport.defaults;
                ProviderValue<TransportSource> transportProvider = dispatcher.transportProvider;
                ConfigProvider configProvider = dispatcher.config;
                LogSourceConfig previousSourceConfig = LogSourceConfig.instance;
                LogSourceConfig sourceConfig;
                // The instance is created under the class lock so that concurrent runs cannot each
                // create their own.
                synchronized (LogSourceConfig.class) {
                    if (LogSourceConfig.instance == null) {
                        LogSourceConfig.instance = new LogSourceConfig();
                    }
                    sourceConfig = LogSourceConfig.instance;
                }
                // A known remote log source id wins and is cached; otherwise fall back to the cached name or the default.
                Long logSourceId = configProvider.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L);
                Map<Long, String> sourceNames = LogSourceConfig.sourceNames;
                String logSource;
                // If the remote id is not a key of sourceNames, or its entry is null, nothing is
                // cached. The name then comes from the cached string, and with none it is
                // FIREPERF.
                if (sourceNames.containsKey(logSourceId) && (logSource = sourceNames.get(logSourceId)) != null) {
                    configProvider.deviceCache.setValue("com.google.firebase.perf.LogSourceName", logSource);
                } else {
                    OptionalValue<String> cachedSource = configProvider.readCachedString(sourceConfig);
                    if (cachedSource.isPresent()) {
                        logSource = cachedSource.get();
                    } else {
                        logSource = "FIREPERF";
                    }
                }
                dispatcher.transport = new LogTransport(transportProvider, logSource);
                AppStateTracker stateTracker = dispatcher.stateTracker;
                // The tracker gets ReportDispatcher.instance, not necessarily this dispatcher,
                // through a WeakReference, so the listener does not keep that instance alive.
                stateTracker.addListener(new WeakReference<>(ReportDispatcher.instance));
                ApplicationRecord.Builder appInfo = ApplicationRecord.newBuilder();
                dispatcher.appInfoBuilder = appInfo;
                AppHandle currentApp = dispatcher.app;
                currentApp.ensureActive();
                appInfo.setAppId(currentApp.options.appId);
                AndroidAppRecord.Builder androidInfo = AndroidAppRecord.newBuilder();
                androidInfo.setPackageName(dispatcher.packageName);
                androidInfo.applyDefaults();
                Context context = dispatcher.context;
                String versionName = "";
                try {
                    String installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    // A null versionName from the package info is treated like a missing package.
                    if (installedVersion != null) {
                        versionName = installedVersion;
                    }
                } catch (PackageManager.NameNotFoundException unused) {
                    // The version name stays empty.
                }
                androidInfo.setVersionName(versionName);
                appInfo.setAndroidInfo(androidInfo);
                // The flag is set only after the transport and app info exist, and only then is
                // the queue drained.
                dispatcher.initialized.set(true);
                // The loop ends only when the queue is empty. A null poll just repeats the check.
                // Each event goes to the executor wrapped in a CallbackRunnable with code 29.
                while (true) {
                    ConcurrentLinkedQueue<PendingEvent> pendingEvents = dispatcher.pendingEvents;
                    if (pendingEvents.isEmpty()) { return; }
                    PendingEvent poll = pendingEvents.poll();
                    if (poll != null) { dispatcher.executor.execute(new CallbackRunnable(29, dispatcher, poll)); }
                }
            default:
                CronetCallInterceptor interceptor = (CronetCallInterceptor) target;
                // Entries for cancelled calls are removed through the iterator before their
                // UrlRequest is cancelled. A RuntimeException on one entry is logged, and the scan
                // continues with the next.
                Iterator it = interceptor.activeCalls.entrySet().iterator();
                while (it.hasNext()) {
                    try {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (((Call) entry.getKey()).isCanceled()) { it.remove(); ((UrlRequest) entry.getValue()).cancel(); }
                    } catch (RuntimeException e) { Log.w("CronetInterceptor", "Unable to propagate cancellation status", e); }
                }
                break;
        }
    }
}
