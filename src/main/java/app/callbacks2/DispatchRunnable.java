/*
 * Packs a target, an argument and an extra value with an integer branch so one Runnable type can
 * carry eleven unrelated deferred calls plus a default. run() switches on branch and casts the
 * three stored objects to whatever that case expects. Most cases only forward to a static helper
 * on the target's class, while the Firestore, crash-report, repository and logger cases hold their
 * own logic. Whoever builds an instance must pair branch with objects of the matching types, since
 * a mismatch surfaces only as a ClassCastException when run() executes.
 */
package app.callbacks2;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import androidx.room.QueryInterceptorDatabase;

import bridge.TaskBridge;

import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.jd_2;

import data.Repository;

import fl.h;

import h9.g0_2;
import h9.q_2;
import h9.u_2;
import h9.x_2;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.t_2;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.crashlytics.FlutterError;
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import io.flutter.plugins.webviewflutter.n0_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Logger;

import app.logging.LogChannelController;
import app.logging.LogDateFormatter;
import app.logging.MessageOnlyFormatter;

import qk.w_2;

import wl.m_2;
import wl.n_2;

import zk.g_2;

// Runs one of several deferred callbacks, chosen by branch.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(): values 0 to 10 have their own cases, and any other value,
     * negatives included, reaches the logger-creation default.
     */
    public final int branch;
    public final Object target;
    public final Object arg;
    public final Object extra;

    public DispatchRunnable(Object target, Object arg, Object extra, int branch) {
        this.branch = branch;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (branch) {
            case 0: {
                TaskCompletionSource cs =
                        (TaskCompletionSource) this.extra;
                FlutterFirebaseDynamicLinksPlugin.a(
                        (FlutterFirebaseDynamicLinksPlugin) this.target,
                        (Map) this.arg,
                        cs
                );
                return;
            }
            case 1: {
                xl.b_2 arguments =
                        (xl.b_2) this.extra;
                QueryInterceptorDatabase.d(
                        (QueryInterceptorDatabase) this.target,
                        (String) this.arg,
                        arguments
                );
                return;
            }
            case 2: {
                Map map =
                        (Map) this.arg;
                l2_2.z(
                        (AppLovinAdRewardListener) this.target,
                        (AppLovinAd) this.extra,
                        map
                );
                return;
            }
            case 3: {
                InAppPurchaseBillingClientWrapperV2V4.b(
                        (InAppPurchaseBillingClientWrapperV2V4) this.target,
                        (InAppPurchaseUtils.IAPProductType) this.arg,
                        (Runnable) this.extra
                );
                return;
            }
            case 4: {
                fa.c listener =
                        (fa.c) this.target;
                Object obj =
                        this.arg;
                FirebaseFirestoreException firebaseFirestoreException =
                        (FirebaseFirestoreException) this.extra;
                // The event goes on to listener.b only while listener.c is false; once c is set,
                // later events are dropped with no error.
                if (!listener.c) {
                    listener.b.a(obj, firebaseFirestoreException);
                }
                return;
            }
            case 5: {
                q_2 crashReporter =
                        ((u_2) this.target).h;
                Thread thread = Thread.currentThread();
                // getClass() is called only for its side effect: it throws NullPointerException
                // right here if the target's h field is null, before any work starts.
                crashReporter.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                x_2 crashSession =
                        crashReporter.n;
                // A non-fatal event is written only when there is no crashSession or its e flag
                // reads false; otherwise the case returns without writing anything.
                boolean notHandling = crashSession == null || !crashSession.e.get();
                if (notHandling) {
                    // Integer division truncates to whole seconds, e.g. 1700000123456 ms becomes
                    // 1700000123.
                    long timestampSeconds = currentTimeMillis / 1000L;
                    String sessionId = crashReporter.e();
                    // Without an open session id there is nothing to attach the event to, so it is
                    // logged as a warning and discarded.
                    if (sessionId == null) {
                        Log.w(
                                "FirebaseCrashlytics",
                                "Tried to write a non-fatal exception while no session was open.",
                                null
                        );
                        return;
                    }
                    // The Map held in arg goes into the event metadata with the session id and the
                    // second-resolution timestamp.
                    j9.c metadata = new j9.c(sessionId, timestampSeconds, (Map) this.arg);
                    g0_2 reportWriter =
                            crashReporter.m;
                    reportWriter.getClass();
                    String str = "Persisting non-fatal event for session ".concat(sessionId);
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", str, null);
                    }
                    // The FlutterError from extra is written with the thread captured at the start
                    // of run() and the type string "error".
                    reportWriter.f((FlutterError) this.extra, thread, "error", metadata, false);
                    return;
                }
                return;
            }
            case 6: {
                InternalLoadListener internalLoadListener =
                        (InternalLoadListener) this.extra;
                InternalGAMAd.b(
                        (InternalGAMAd) this.target,
                        (Context) this.arg,
                        internalLoadListener
                );
                return;
            }
            case 7: {
                io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener internalLoadListener2 =
                        (io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener) this.extra;
                InternalAd.e(
                        (InternalAd) this.target,
                        (Context) this.arg,
                        internalLoadListener2
                );
                return;
            }
            case 8: {
                String str =
                        (String) this.extra;
                WebViewClientProxyApi.WebViewClientImpl.m(
                        (WebViewClientProxyApi.WebViewClientImpl) this.target,
                        (WebView) this.arg,
                        str
                );
                return;
            }
            case 9: {
                jd_2 assetCache =
                        (jd_2) this.arg;
                Context context =
                        (Context) this.extra;
                jd_2.a(
                        (AdConfig.WebAssetCacheConfig) this.target,
                        assetCache,
                        context
                );
                return;
            }
            case 10: {
                // The repository is obtained through getValue() on every run, and the String arg
                // is the key given to fetch; the result is then wrapped step by step.
                w_2 source =
                        ((Repository) ((TaskBridge) this.target).repository.getValue()).fetch((String) this.arg);
                t_2 dispatcher =
                        new t_2(4);
                h transformed =
                        new h(source, dispatcher);
                // The TaskCompletionSource from extra is not completed in this method; it is
                // handed into the chain through callback and consumer.
                com.renlarix.sdk.f callback =
                        new com.renlarix.sdk.f(
                                (TaskCompletionSource) this.extra, 4
                        );
                n0_2 consumer =
                        new n0_2(callback, 3);
                w_2 chained =
                        new fl.f(transformed, consumer);
                g_2 observer =
                        new g_2(1);
                // The observer is attached to the finished chain before a() is called on it.
                chained.a(observer);
                observer.a();
                return;
            }
            default: {
                LogChannelController logChannelController =
                        (LogChannelController) this.target;
                logChannelController.getClass();
                MethodCall methodCall =
                        (MethodCall) this.arg;
                String logName =
                        (String) methodCall.argument("log_name");
                Integer fileSize =
                        (Integer) methodCall.argument("file_size");
                Integer fileCount =
                        (Integer) methodCall.argument("file_count");
                Boolean echo =
                        (Boolean) methodCall.argument("echo");
                // echo is optional: null counts as false, so by default records are not also
                // passed to parent handlers.
                boolean useParentHandlers =
                        echo != null ? echo.booleanValue() : false;
                Log.d(
                        "PLC",
                        "createLogger: " + logName + " " + fileSize + " " + fileCount + " "
                );
                MethodChannel.Result result =
                        (MethodChannel.Result) this.extra;
                // log_name, file_size and file_count are required, while echo and formatter may be
                // absent; the error is sent before any logger or file is touched.
                if (logName == null || fileSize == null || fileCount == null) {
                    result.error("INVALID_ARGUMENTS", "Invalid arguments", null);
                    return;
                }
                Object directory =
                        logChannelController.lazyLogger.getValue();
                // For a directory path D and log name "app", the file path becomes D + "/app".
                String logPath = ((File) directory).getPath() + "/" + logName;
                HashMap hashMap =
                        logChannelController.loggers;
                // Names are unique per controller: a second request for an existing name is
                // rejected instead of adding another handler.
                if (((Logger) hashMap.get(logName)) != null) {
                    result.error("ALREADY_EXISTS", "Logger already exists", null);
                    return;
                }
                Object formatterType =
                        methodCall.argument("formatter");
                // Only an Integer formatter value of exactly 1 selects MessageOnlyFormatter; null,
                // 0, 2 or any other number falls back to LogDateFormatter, and a non-Integer value
                // throws ClassCastException.
                Formatter formatter =
                        (formatterType == null || ((Integer) formatterType).intValue() != 1)
                                ? new LogDateFormatter()
                                : new MessageOnlyFormatter();
                Logger logger =
                        Logger.getLogger(logName);
                Object obj;
                try {
                    m_2.a_2 companion = m_2.c;
                    // java.util.logging treats logPath as a pattern, caps each file at fileSize
                    // bytes, rotates across fileCount files and appends to existing files because
                    // of the true flag.
                    obj = new FileHandler(logPath, fileSize.intValue(), fileCount.intValue(), true);
                } catch (Throwable throwable) {
                    m_2.a_2 companion = m_2.c;
                    // Any Throwable from creating the handler, such as an I/O error or an invalid
                    // size or count, is passed to n_2.a instead of leaving run(); the result is
                    // tested below.
                    obj = n_2.a(throwable);
                }
                // A handler that could not be created is reported as an error; the logger is not
                // registered, so the same name can be requested again.
                FileHandler fileHandler = (FileHandler) (obj instanceof m_2.b_2 ? null : obj);
                if (fileHandler == null) {
                    result.error("CREATE_FAILED", "Could not create log file handler", null);
                    return;
                }
                fileHandler.setFormatter(formatter);
                logger.setUseParentHandlers(useParentHandlers);
                logger.addHandler(fileHandler);
                hashMap.put(logName, logger);
                // The reply is Boolean.TRUE once a file handler has been attached.
                result.success(Boolean.TRUE);
                return;
            }
        }
    }

    /**
     * Parameter order differs from the general constructor: extra comes second and arg, typed as
     * Map, third; the stored fields are the same either way.
     */
    public DispatchRunnable(Object target, Object extra, Map arg, int branch) {
        this.branch = branch;
        this.target = target;
        this.extra = extra;
        this.arg = arg;
    }
}
