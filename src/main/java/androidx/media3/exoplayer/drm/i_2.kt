/*
 * Carries one of 29 deferred calls, chosen by an integer code, as a single Runnable. The
 * constructor stores the code, a receiver and a payload, and run() casts both to the types of the
 * chosen branch before calling its target. Most branches forward to a static helper. The casts are
 * checked only at run time, so a wrong pairing fails when the task runs. Inline branches buffer
 * analytics events, complete a messaging reset task, refresh download listeners, publish a
 * result-buffer update and schedule an index-configuration transaction.
 */
package androidx.media3.exoplayer.drm

import android.content.Context
import android.webkit.WebView
import androidx.media3.exoplayer.audio.b_2
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend
import channels.EventStream
import client.FirestoreClient
import com.amazon.aps.ads.util.adview.ApsAdViewWebBridge
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.t2
import com.applovin.impl.v1_2
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.SessionEventsState
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.B1
import com.ironsource.adapters.mintegral.MintegralAdapter
import com.ironsource.cs
import com.ironsource.jl_2
import com.ironsource.jv
import com.ironsource.kp
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.or
import com.ironsource.qq
import com.ironsource.sl_2
import com.mbridge.msdk.out.MBBannerView
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.unity3d.mediation.LevelPlayAdInfo
import com.vungle.ads.internal.ui.VungleWebClient
import download.DownloadTracker
import events.PendingEvent
import guru.core.analytics.data.model.EventItem
import guru.core.analytics.impl.EventSink
import io.bidmachine.media3.common.util.Util
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.model.PrivacySheetParams
import io.flutter.plugin.common.MethodCall
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import java.util.concurrent.ScheduledFuture
import license.DrmLicenseRequest
import license.DrmLicenseResponse
import logging.AppLogger
import options.EventParams
import reporting.CrashReporter
import results.FusionAdsException
import results.ResultBuffer

/**
 * 按 opcode 把 receiver 与 payload 转发给对应的目标方法。
 */
class i_2(
    @JvmField val opcode: Int,
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
) : Runnable {
    override fun run() {
        // The locals shadow the properties, so every branch uses the values read once at the start
        // of run().
        val payload = payload
        val receiver = receiver
        // Codes 0 to 28 are explicit. Any other value goes to B1.z with an AdMetaInfo payload.
        when (opcode) {
            0 -> DrmSessionEventListener.EventDispatcher.a(receiver as DrmSessionEventListener.EventDispatcher, payload as DrmSessionEventListener)
            1 -> VideoRendererEventListener.EventDispatcher.b(receiver as VideoRendererEventListener.EventDispatcher, payload as Exception)
            2 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(receiver as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper, payload as WindowLayoutInfo)
            3 -> {
                val eventItem = receiver as EventItem
                val params = payload as EventParams
                // The flushing flag is read once. When it is true the event is recorded at once
                // with 0L. When it is false the event is queued as a PendingEvent and nothing is
                // recorded now.
                if (EventSink.flushing.get()) {
                    AppLogger.log("EventDispatcher deliverEvent!")
                    EventSink.recordEvent(eventItem, params, 0L)
                } else {
                    AppLogger.log("EventDispatcher deliverEvent pending!")
                    EventSink.pendingEvents.offer(PendingEvent(eventItem, params))
                }
            }
            4 -> ApsAdViewWebBridge.a(receiver as ApsAdViewWebBridge, payload as String)
            5 -> MaxFullscreenAdImpl.b_2.f(receiver as MaxFullscreenAdImpl.b_2, payload as t2)
            6 -> v1_2.F(receiver as v1_2, payload as String)
            // The receiver is an AccessTokenAppIdPair, and the static target lives in
            // AppEventQueue rather than in the receiver's class.
            7 -> AppEventQueue.a(receiver as AccessTokenAppIdPair, payload as SessionEventsState)
            8 -> {
                val taskSource = payload as TaskCompletionSource<Any?>
                // This branch uses the bolts TaskCompletionSource, unlike codes 9 and 27, which
                // use the Play services type.
                Task.b(receiver as ScheduledFuture<*>, taskSource)
            }
            9 -> {
                val taskSource2 = payload as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                val executor = FirebaseMessaging.m
                val firebaseMessaging = receiver as FirebaseMessaging
                try {
                    // The provider is read before w_2.c runs and is reset after it. Any Exception
                    // from either step goes to the task instead of leaving run(), and success
                    // completes the task with null.
                    val firebaseMessagingProvider = firebaseMessaging.b
                    com.google.firebase.messaging.w_2.c(firebaseMessaging.a)
                    firebaseMessagingProvider.reset()
                    taskSource2.setResult(null)
                } catch (exception: Exception) {
                    taskSource2.setException(exception)
                }
            }
            10 -> MintegralAdapter.h(receiver as MBBannerView, payload as MintegralAdapter)
            11 -> cs.b.d(receiver as Context, payload as or)
            12 -> jl_2.e(receiver as jl_2, payload as LevelPlayAdInfo)
            13 -> jv.d(receiver as jv, payload as kp)
            14 -> qq.g(receiver as qq, payload as IronSourceError)
            15 -> sl_2.j(receiver as sl_2, payload as LevelPlayAdInfo)
            // The payload is itself a Runnable, which is handed to the handler helper rather than
            // run here.
            16 -> AppBackgroundAwareHandler.b(receiver as AppBackgroundAwareHandler, payload as Runnable)
            17 -> VungleWebClient.a(receiver as VungleWebClient, payload as WebView)
            18 -> {
                // The download list is read from the listener's manager when the task runs, so the
                // tracker is notified with the state at that moment.
                val activeDownloads = (receiver as DownloadTracker.Listener).manager.currentDownloads
                (payload as DownloadTracker).notifyDownloads(activeDownloads)
            }
            19 -> {
                val buffer = receiver as ResultBuffer
                val exception2 = payload as FusionAdsException
                // The payload's own callback runs first, then latest is stored, then onUpdate
                // fires, so onUpdate always sees the new exception.
                exception2.callback.run()
                buffer.latest = exception2
                buffer.onUpdate.run()
            }
            20 -> {
                val eventSource = (receiver as FirestoreClient).eventSource
                // The payload list and the event source are wrapped in a b_2 built with 17, which
                // persistence runs as a transaction labelled "Configure indexes".
                eventSource.persistence.runTransaction("Configure indexes", b_2(17, eventSource, payload as ArrayList<*>))
            }
            // The string is stored in the reporter with the flag set to false.
            21 -> (receiver as CrashReporter).put(payload as String, false)
            // The payload is forwarded without a cast, so any value, including null, reaches
            // sink.success.
            22 -> (receiver as EventStream.SinkHolder).sink.success(payload)
            23 -> {
                val licenseRequest = receiver as DrmLicenseRequest
                Util.c(licenseRequest, payload as DrmLicenseResponse)
            }
            // These types come from the io.bidmachine package, not the ones in this package that
            // code 0 uses.
            24 -> io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher.b(
                receiver as io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher,
                payload as io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
            )
            25 -> AdView.b(receiver as AdView, payload as PrivacySheetParams)
            26 -> io.bidmachine.rendering.internal.adform.video.a_2.F(receiver as io.bidmachine.rendering.internal.adform.video.a_2, payload as String)
            27 -> {
                val taskSource3 = payload as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                // The receiver here is a Flutter MethodCall, not a plugin instance. The plugin
                // helper receives the Play services task source and is responsible for it.
                FlutterFirebasePerformancePlugin.i(receiver as MethodCall, taskSource3)
            }
            28 -> JavaScriptChannel.a(receiver as JavaScriptChannel, payload as String)
            else -> {
                val adMetaInfo = payload as AdMetaInfo
                B1.z(receiver as B1, adMetaInfo)
            }
        }
    }
}
