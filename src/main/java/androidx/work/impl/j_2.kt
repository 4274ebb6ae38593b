/*
 * Bundles a selector and two untyped arguments into one Runnable, so a two-argument callback can
 * be deferred to an executor, handler or thread. On run, the selector chooses a branch that casts
 * both fields to that branch's types. Most branches forward the fields unchanged to a static
 * callback. A few act inline instead: firing a click callback with only the ad unit id, running a
 * task and then releasing a lock, or building an error reply for a Flutter method result. Here the
 * selector is the first constructor parameter, unlike in c and h where it comes last, so arguments
 * are given in a different order at construction.
 */
package androidx.work.impl

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.adview.a_2
import com.applovin.impl.adview.g_2
import com.applovin.impl.c3
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r1_2
import com.applovin.impl.y7_2
import com.applovin.mediation.MaxAd
import com.appsflyer.internal.AFj1zSDK
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.A0
import com.inmobi.media.C0
import com.inmobi.media.Yb
import com.inmobi.media.n1_2
import com.inmobi.media.pc_2
import com.inmobi.media.tc_2
import com.ironsource.gl_2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.MolocoAd
import com.smaato.sdk.core.util.Intents
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.interstitial.InterstitialRequestError
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications
import com.unity3d.mediation.LevelPlayAdInfo
import database.CursorResultBuilder
import io.bidmachine.media3.exoplayer.audio.AudioSink
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import net.pubnative.lite.sdk.analytics.ReportingController
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker
import net.pubnative.lite.sdk.mraid.MRAIDView
import operation.MethodCallResult
import player.AudioSinkErrorTask
import playerevents.EventData
import sync.LockedRunner
import text.StringHelper
import v5.AudioUtil
import v7.WorkFuture

/**
 * Runnable that passes its two captured values to the callback selected by [b].
 */
class j_2(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {

    /**
     * A selector of 28 or more, or any negative value, reaches the else branch. That branch
     * expects c to be a Flutter method result and d a Task.
     */
    override fun run() {
        when (b) {
            0 -> {
                val wrapper = c as WorkerWrapper?
                val future = d as WorkFuture?
                WorkerWrapper.a(wrapper, future)
            }
            1 -> {
                // d must hold a boxed Long. An Int such as 500 fails the Long? cast even though
                // the number would fit.
                val activity = c as AppLovinFullscreenActivity?
                val delayMillis = d as Long?
                AppLovinFullscreenActivity.c(activity, delayMillis)
            }
            2 -> {
                val a2 = c as a_2?
                val webView = d as WebView?
                a_2.t(a2, webView)
            }
            3 -> {
                val c3 = c as c3?
                val context = d as Context?
                com.applovin.impl.c3.b(c3, context)
            }
            4 -> {
                val b2 = c as MaxFullscreenAdImpl.b_2?
                val ad = d as MaxAd?
                MaxFullscreenAdImpl.b_2.e(b2, ad)
            }
            5 -> {
                val g2 = c as g_2?
                val runnable = d as Runnable?
                r1_2.d(g2, runnable)
            }
            6 -> {
                val y2 = c as y7_2?
                val msg = d as String?
                y7_2.e(y2, msg)
            }
            7 -> {
                val sdk = c as AFj1zSDK?
                val task = d as Runnable?
                AFj1zSDK.d(sdk, task)
            }
            8 -> {
                val callback = c as FetchedAppSettingsManager.FetchedAppSettingsCallback?
                val settings = d as FetchedAppSettings?
                FetchedAppSettingsManager.c(callback, settings)
            }
            9 -> {
                val adInfo = c as LevelPlayAdInfo?
                val listener = d as gl_2?
                gl_2.f(adInfo, listener)
            }
            10 -> {
                // Both casts are non-null, so both fields must be set. Only the ad unit id is
                // passed on, not the whole ad.
                val callback = c as MolocoUnityShowCallback
                val molocoAd = d as MolocoAd
                callback.onAdClicked(molocoAd.adUnitId)
            }
            11 -> {
                val context2 = c as Context?
                val intent = d as Intent?
                Intents.a(context2, intent)
            }
            12 -> {
                val listeners = c as EventListenerNotifications?
                val error = d as InterstitialRequestError?
                EventListenerNotifications.f(listeners, error)
            }
            13 -> {
                val listeners = c as RewardedAdEventListenerNotifications?
                val eventListenerConsumer = d as Consumer<Any?>?
                RewardedAdEventListenerNotifications.g(listeners, eventListenerConsumer)
            }
            14 -> {
                val resultBuilder = c as CursorResultBuilder
                val callResult = d as MethodCallResult
                resultBuilder.execute(callResult)
            }
            15 -> {
                // Only errorTask is cast non-null. eventData may be null and is forwarded as it
                // is.
                val errorTask = c as AudioSinkErrorTask
                val eventData = d as EventData?
                AudioUtil.apiLevel
                errorTask.playerListener.`this$0`.r.f(eventData)
            }
            16 -> {
                val listener2 = c as AudioSink.Listener?
                val config = d as AudioSink.AudioTrackConfig?
                DefaultAudioSink.b(listener2, config)
            }
            17 -> {
                val dispatcher = c as VideoRendererEventListener.EventDispatcher?
                val exception = d as Exception?
                VideoRendererEventListener.EventDispatcher.f(dispatcher, exception)
            }
            18 -> {
                val animation = c as io.bidmachine.rendering.internal.animation.a_2?
                val animationRunnable = d as Runnable?
                io.bidmachine.rendering.internal.animation.a_2.c(animation, animationRunnable)
            }
            19 -> {
                val intent = c as Intent?
                val countDownLatch = d as CountDownLatch?
                FlutterFirebaseMessagingBackgroundService.a(intent, countDownLatch)
            }
            20 -> {
                val plugin = c as FlutterFirebaseMessagingPlugin?
                val source = d as TaskCompletionSource<Any?>?
                FlutterFirebaseMessagingPlugin.i(plugin, source)
            }
            21 -> {
                val eventDispatcher = c as C0?
                val listenerRef = d as WeakReference<Any?>?
                A0.b(eventDispatcher, listenerRef)
            }
            22 -> {
                val eventDispatcher = c as C0?
                val ybEventLogger = d as Yb?
                C0.a(eventDispatcher, ybEventLogger)
            }
            23 -> {
                val target = c as pc_2?
                val obj: Any? = d
                // d goes through with no cast at all, so a value of any type reaches the callee.
                pc_2.a(target, obj)
            }
            24 -> {
                val adLoader = c as tc_2?
                val adLoaderConfig = d as n1_2?
                tc_2.a(adLoader, adLoaderConfig)
            }
            25 -> {
                val controller = c as ReportingController?
                val tracker = d as ReportingTracker?
                ReportingController.a(controller, tracker)
            }
            26 -> {
                // Both casts are non-null, so a missing runner or task throws before the task
                // runs.
                val runner = c as LockedRunner
                val task = d as Runnable
                task.run()
                // The release comes after the task returns. Anything waiting on the runner's lock
                // therefore resumes only once the task has finished.
                runner.lock.release()
            }
            27 -> {
                val view = c as MRAIDView?
                val html = d as String?
                MRAIDView.e(view, html)
            }
            else -> {
                // The message and the details are built by the same steps, from the same prefix
                // and the same task exception, so both strings carry the same text.
                val msg = StringBuilder("getAppInstanceId failed![")
                val task = d as Task<*>
                // exception is null when the task has none. In that case e?.toString() gives null,
                // and null is passed on in place of the exception text.
                val e = task.exception
                val message = StringHelper.concatChar(msg, e?.toString(), ']')
                val details = StringBuilder("getAppInstanceId failed![")
                val e2 = task.exception
                val detailsMessage = StringHelper.concatChar(details, e2?.toString(), ']')
                (c as MethodChannel.Result).error("GET_INSTANCE_ID_FAILED", message, detailsMessage)
            }
        }
    }
}
