/*
 * Adapts one object to many callback interfaces. Each override casts the stored target to the type
 * its caller expects and passes the call on, mostly to a static helper or a method of that target.
 * Methods shared by several callers (apply, get, onMessage) branch on kind, so a dispatcher must
 * be built with the kind that matches the interface it is registered for. A mismatched kind or
 * target type fails with ClassCastException at call time. Only onAvailable, apply and onPaidEvent
 * do their own work; all other state stays in target and kind.
 */
package app.dispatch

import android.os.Bundle
import android.util.Log
import android.view.ViewConfiguration
import androidx.core.util.Supplier
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.work.ListenableWorker
import com.appsflyer.internal.AFa1zSDK
import com.appsflyer.internal.AFf1qSDK
import com.appsflyer.internal.AFf1sSDK
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.c0_2
import com.google.firebase.storage.y_2
import com.google.firebase.storage.z_2
import com.ironsource.g9_2
import com.ironsource.xe
import com.renlarix.sdk.AdController
import com.renlarix.sdk.AdLifecycleEvent
import com.renlarix.sdk.AdLifecycleEventListener
import com.renlarix.sdk.ExtendedAdType
import com.renlarix.sdk.MuteChangedListener
import com.renlarix.sdk.vast.VastAdRenderer
import guru.ads.fusion.engine.AdType
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.media3.datasource.cache.CacheWriter
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.storage.GeneratedAndroidFirebaseStorage
import io.flutter.plugins.firebase.storage.`GeneratedAndroidFirebaseStorage$FirebaseStorageHostApi$_CC`
import io.flutter.plugins.inapppurchase.Messages
import io.flutter.plugins.inapppurchase.`Messages$InAppPurchaseApi$_CC`
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.PigeonApiClientCertRequest
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate
import io.flutter.plugins.webviewflutter.PigeonApiView
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import java.util.concurrent.TimeUnit
import net.pubnative.lite.sdk.TopicManager
import net.pubnative.lite.sdk.provider.TopicProvider
import guru.core.analytics.impl.EventEngine
import logging.AppLogger
import errorlog.ErrorLogHolder
import errorlog.ErrorCode
import reactive.Mapper
import storeutil.TaskQueue
import storeutil.Transform
import storecore.ComponentProvider
import storecore.ConnectionInfo
import storecore.StoreClient
import lazyvalues.ProviderValue
import lazyvalues.ValueProvider
import crashanalytics.AnalyticsListener
import crashanalytics.AnalyticsProxy
import crashlog.CrashLogger
import analyticshub.AnalyticsHub
import breadcrumbs.BreadcrumbSource
import breadcrumbs.EventLogger
import breadcrumbs.EventRecorder
import adunits.PaidEvent
import adunits.RewardedAdUnit

/**
 * Forwards callbacks of many listener and function interfaces to [target]. Where one method
 * serves several callers, [kind] picks the branch.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Continuation<Any?, TaskResult?>, Supplier<Any?>, FragmentResultListener, Mapper<Any?, Any?>,
    Transform<Any?, Any?>, AFf1sSDK, DaemonRequest.Callback, c0_2.a_2<Any?, Any?>,
    g9_2.d, AdLifecycleEventListener, MuteChangedListener, ValueProvider.ValueCallback, LazyValue<Any?>,
    CacheWriter.ProgressListener, BasicMessageChannel.MessageHandler<Any>,
    TopicProvider.Callback, OnPaidEventListener {

    /**
     * Hands the event to a static helper together with the target, which must be the matching
     * controller type.
     */
    override fun a(p0: xe) {
        com.ironsource.sdk.controller.v_2.k(
                target as com.ironsource.sdk.controller.v_2,
                p0
        )
    }

    /**
     * Kind 3 runs a function target, kind 4 handles a failed session start, and any other kind
     * builds a store client from a Firestore target and the incoming queue.
     */
    override fun apply(p0: Any?): Any? {
        when (kind) {
            3 -> {
                val block = target as Function1<Any?, Any?>
                // A function value that is not a ListenableWorker.Result fails the cast here
                // rather than at the caller.
                return block.invoke(p0) as ListenableWorker.Result
            }
            4 -> {
                val engine = target as EventEngine
                val e = p0 as Throwable
                AppLogger.shared.debug("active error! $e")
                // The error is logged and reported under the session-start code before the release
                // check, so a report is made even after the engine is released.
                ErrorLogHolder.instance.report(ErrorCode.ERROR_SESSION_START_ERROR, e.message)
                // A retry is started only while the engine has not been released.
                if (!EventEngine.released) {
                    engine.retryStart()
                }
                // Always returns false, whether or not a retry was started.
                return false
            }
            else -> {
                val firestore = target as FirebaseFirestore
                // The queue may be null and is passed to the client unchanged.
                val queue = p0 as TaskQueue?
                synchronized(firestore.k) {
                    // The settings and store fields are read while holding the monitor of
                    // firestore.k, so code that changes them under the same monitor cannot
                    // interleave with this construction.
                    val settings = firestore.j
                    val connectionInfo = ConnectionInfo(firestore.c_3, firestore.d, settings.a, settings.b)
                    // The component provider comes from applying the store's function to the same
                    // settings object that fed the connection info, so both are built from one
                    // settings value.
                    return StoreClient(
                        firestore.b,
                        connectionInfo,
                        firestore.e,
                        firestore.f,
                        queue,
                        firestore.l_2,
                        firestore.a.apply(settings) as ComponentProvider?
                    )
                }
            }
        }
    }

    /**
     * The task is handed to the static helper before the listener is notified, so that step is
     * done by the time onSuccess runs; a null snapshot reaches the listener as null.
     */
    override fun c(p0: Any?, p1: Any?) {
        val listener = p0 as OnSuccessListener<Any?>
        val snapshot = p1 as y_2.a_2?
        val task = target as y_2<*>
        z_2.c.b(task)
        listener.onSuccess(snapshot)
    }

    /**
     * Runs when the analytics provider delivers its value. It registers a listener under a first
     * origin and falls back to a second one. On success it wires the breadcrumb and event
     * receivers into both the listener and the proxy.
     */
    override fun onAvailable(p0: ProviderValue) {
        val proxy = target as AnalyticsProxy
        val logger = CrashLogger.shared
        logger.debug("AnalyticsConnector now available.")
        val hub = p0.get() as AnalyticsHub
        val recorder = EventRecorder(hub)
        val listener = AnalyticsListener()
        // A null registration means the first origin was refused, and only then is the second
        // tried.
        var registration = hub.registerListener("clx", listener)
        if (registration == null) {
            // The debug line is written only when debug logging is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            registration = hub.registerListener("crash", listener)
            // Success with the second origin logs a warning but still counts as registered below.
            if (registration != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        // When neither origin registers, neither the listener nor the proxy gets receivers, and
        // only a warning is logged.
        if (registration != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val breadcrumbSource = BreadcrumbSource()
            val eventLogger = EventLogger(recorder, TimeUnit.MILLISECONDS)
            // Draining pendingHandlers and setting the receivers both happen under the proxy's
            // monitor, so code that synchronizes on the proxy sees both changes together.
            synchronized(proxy) {
                // Handlers queued before analytics was available are attached now.
                for (handler in proxy.pendingHandlers) {
                    breadcrumbSource.register(handler)
                }
                listener.breadcrumbReceiver = breadcrumbSource
                listener.eventReceiver = eventLogger
                proxy.breadcrumbSource = breadcrumbSource
                proxy.eventLogger = eventLogger
            }
        } else {
            logger.warn(null, "Could not register Firebase Analytics listener; a listener is already registered.")
        }
    }

    /**
     * Kind 1 returns the minimum fling velocity of a ViewConfiguration target, boxed as Int. Kind
     * 13 maps a task name through a helper, and every other kind reads from an InternalGAMAd
     * target.
     */
    override fun get(): Any? {
        return when (kind) {
            1 -> (target as ViewConfiguration).scaledMinimumFlingVelocity
            13 -> AdaptiveRenderingParamsKt.b(target as Rendering.Phase.Event.Task.TaskName)
            else -> InternalGAMAd.e(target as InternalGAMAd)
        }
    }

    /**
     * Forwards every lifecycle event unchanged, including a null extra map.
     */
    override fun onAdLifecycleEvent(
        adEvent: AdLifecycleEvent,
        extendedAdType: ExtendedAdType,
        p2: Map<*, *>?
    ) {
        (target as AdController)
            .onAdLifecycleEvent(adEvent, extendedAdType, p2)
    }

    override fun onCompleted(response: GraphResponse?) {
        ContextSwitchDialog.a(target as ContextSwitchDialog, response)
    }

    /**
     * The target must be a function of request key and bundle, and the call goes through a helper
     * rather than invoking it directly.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        FragmentKt.a(target as Function2<String, Bundle, Unit>, requestKey, result)
    }

    /**
     * Each kind from 16 to 26 selects one channel handler, and any other kind falls to the web
     * settings handler. A wrong kind therefore fails on the target cast.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        when (kind) {
            16 ->
                `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.i(
                    target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi,
                    message,
                    reply
                )
            17 ->
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.x(
                    target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi,
                    message,
                    reply
                )
            18 ->
                `GeneratedAndroidFirebaseStorage$FirebaseStorageHostApi$_CC`.e(
                    target as GeneratedAndroidFirebaseStorage.FirebaseStorageHostApi,
                    message,
                    reply
                )
            19 -> `Messages$InAppPurchaseApi$_CC`.h(target as Messages.InAppPurchaseApi, message, reply)
            20 -> io.flutter.plugins.pathprovider.a_2.c(target as io.flutter.plugins.pathprovider.Messages.PathProviderApi, message, reply)
            21 -> SharedPreferencesAsyncApi.Companion.n(target as SharedPreferencesAsyncApi, message, reply)
            22 -> io.flutter.plugins.urllauncher.a_2.e(target as io.flutter.plugins.urllauncher.Messages.UrlLauncherApi, message, reply)
            23 -> PigeonApiClientCertRequest.Companion.b(target as PigeonApiClientCertRequest, message, reply)
            24 -> PigeonApiSslCertificate.Companion.a(target as PigeonApiSslCertificate, message, reply)
            25 -> PigeonApiView.Companion.c(target as PigeonApiView, message, reply)
            26 -> PigeonApiWebChromeClient.Companion.b(target as PigeonApiWebChromeClient, message, reply)
            else -> PigeonApiWebSettings.Companion.n(target as PigeonApiWebSettings, message, reply)
        }
    }

    override fun onMutedChanged(muted: Boolean) {
        VastAdRenderer.c(target as VastAdRenderer, muted)
    }

    /**
     * Builds a paid event for a rewarded unit. It logs the value in micros, gathers the placement
     * id, the current ad's response info and the mediation network name, then emits them with the
     * unit's ad id.
     */
    override fun onPaidEvent(adValue: AdValue) {
        // For a value of 1500 micros the log line reads "Rewarded ad paid event: 1500".
        val message = "Rewarded ad paid event: " + adValue.valueMicros
        val l = target as RewardedAdUnit
        l.log(message)
        val type = guru.ads.fusion.engine.AdType.Rewarded
        val placementID = l.unitConfig.adUnitId
        val ad = l.currentAd()
        // Source stays null when no ad is loaded or the loaded ad has no adapter.
        var source: String? = null
        // Response info is null when there is no current ad.
        val responseInfo = ad?.responseInfo
        val mediationMetaData = l.loadedAd
        if (mediationMetaData != null) {
            val adapter = mediationMetaData.adapter
            if (adapter != null) {
                source = adapter.networkName
            }
        }
        val adId = l.adId
        l.emit(PaidEvent(adId, type, placementID, responseInfo, adValue, source))
    }

    /**
     * The three progress counts reach the downloader helper unchanged and in the same order.
     */
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        ProgressiveDownloader.a(target as ProgressiveDownloader, requestLength, bytesCached, newBytesCached)
    }

    override fun onRemoteConfigUpdateFinished(p0: AFf1qSDK) {
        AFa1zSDK.a(target as AFa1zSDK, p0)
    }

    override fun onResult(p0: List<*>) {
        TopicManager.a(target as TopicManager, p0)
    }

    /**
     * Returns the result of the target task, not of p0; Task.getResult throws if that task is
     * unfinished or failed.
     */
    override fun then(p0: Task<Any?>): TaskResult? {
        return (target as Task<*>).result as TaskResult?
    }
}
