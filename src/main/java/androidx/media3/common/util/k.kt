/*
 * A Runnable that holds a tag b and two captured values, c and d_3. When run, it performs the
 * single action the tag selects. Most tags pass c and d_3 to a static helper, while a few (2, 3,
 * 16, 22, 23 and the default) do their work inline. Tag 25 (is the screen kept on) moved to
 * platform.data.ChannelReplyRunnable. The fields are fixed at construction, and
 * each cast must match the tag or run throws ClassCastException. The secondary constructor builds
 * the path-reply case used by the default branch.
 */
package androidx.media3.common.util

import android.graphics.Bitmap
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView

import androidx.media3.exoplayer.drm.DrmSessionEventListener

import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.gps.ara.GpsAraTriggersManager
import com.facebook.login.widget.LoginButton
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.adapters.mintegral.MintegralAdapter
import com.ironsource.av
import com.ironsource.cs
import com.ironsource.gl_2
import com.ironsource.kp
import com.ironsource.qr
import com.ironsource.uq
import com.ironsource.ur
import com.smaato.sdk.core.mvvm.model.AdResponse
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.unity3d.ironsourceads.rewarded.RewardedAd
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager

import concurrency.SerialExecutor

import crashreport.ExceptionRecorder

import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin

import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import logging.FirestoreLogger

import net.pubnative.lite.sdk.mraid.MRAIDView

import paths.PathPlugin

import settings.SettingsProvider

import app.dispatch2.TaskHolder

import tracking.AnalyticsRuntime

import transport.Headers

import v7.DrmLicenseRequest
import v7.PendingResult

import work.WorkQueue

/**
 * Shared runnable whose behaviour is chosen by [b]; [c] and [d_3] hold the captured values.
 */
class k(@JvmField val b: Int, @JvmField val c: Any?, @JvmField val d_3: Any?) : Runnable {

    /**
     * Fixes the tag at 26, which no branch names, so run falls into the default branch. The plugin
     * is stored in c and the result in d_3, and call is not kept.
     */
    constructor(plugin: PathPlugin, call: MethodCall, result: MethodChannel.Result) : this(26, plugin, result)

    override fun run() {
        when (b) {
            0 -> Util.b(c as DrmLicenseRequest, d_3 as PendingResult)
            1 -> DrmSessionEventListener.EventDispatcher.f(c as DrmSessionEventListener.EventDispatcher, d_3 as DrmSessionEventListener)
            2 -> {
                // Tag 2 writes the name/value pair into the current user-property map, replacing
                // any earlier value for the same name.
                val name = c as String
                val value = d_3 as String
                val properties = AnalyticsRuntime.userProperties.current() as ConcurrentHashMap<String, String>?
                    ?: ConcurrentHashMap<String, String>().also { AnalyticsRuntime.userProperties.set(it) }
                properties.put(name, value)
            }
            3 -> {
                // Tag 3 runs the queued task. The finally block releases the executor's permit and
                // then asks it to schedule the next task, so a task that throws still frees the
                // permit and lets the queue continue. The exception still propagates after
                // cleanup.
                val runnable = d_3 as Runnable
                val executor = c as SerialExecutor
                val semaphore = executor.semaphore
                try {
                    runnable.run()
                } finally {
                    semaphore.release()
                    executor.scheduleNext()
                }
            }
            // Tags 4 to 15 forward c and d_3, in that order, to one static helper each.
            4 -> DtbOmSdkSessionManager.i(c as DtbOmSdkSessionManager, d_3 as WebView)
            5 -> ImageViewUtils.b(c as ImageView, d_3 as Bitmap)
            6 -> AppEventQueue.d(c as AccessTokenAppIdPair, d_3 as AppEvent)
            7 -> GpsAraTriggersManager.a(c as String, d_3 as AppEvent)
            8 -> LoginButton.c(c as String, d_3 as LoginButton)
            9 -> MintegralAdapter.c(c as String, d_3 as MintegralAdapter)
            10 -> av.k(c as av, d_3 as Array<kp>)
            11 -> cs.k(c as ur, d_3 as qr)
            12 -> gl_2.r(c as gl_2, d_3 as String)
            13 -> uq.c(c as RewardedAd, d_3 as uq)
            14 -> SmaatoSdkRepository.m(c as Consumer<AdResponse>, d_3 as AdResponse)
            15 -> BiddingBaseManager.b(c as BiddingBaseManager, d_3 as String)
            16 -> {
                // Tag 16 applies the captured SettingsProvider to the ExceptionRecorder.
                val provider = d_3 as SettingsProvider
                (c as ExceptionRecorder).applySettings(provider)
            }
            17 -> SimpleBasePlayer.j(c as SimpleBasePlayer, d_3 as PendingResult)
            18 -> io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher.d(c as io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher, d_3 as io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener)
            19 -> FullScreenAd.b(c as FullScreenAd, d_3 as io.bidmachine.rendering.model.Error)
            20 -> AdView.j(c as AdView, d_3 as BrokenCreativeEvent)
            // The argument order is reversed here: the completion source comes from d_3 and the
            // plugin from c.
            21 -> FlutterFirebaseAnalyticsPlugin.g(d_3 as TaskCompletionSource<*>, c as FlutterFirebaseAnalyticsPlugin)
            22 -> {
                // Logs the allowed response headers when debug logging is on
                val observer = c as com.google.firebase.firestore.remote.a_2.c
                if (FirestoreLogger.isDebugEnabled()) {
                    val headersMap = HashMap<String, String?>()
                    val headers = d_3 as Headers
                    val names: Set<String>
                    // Header names arrive as raw bytes and are decoded as ISO-8859-1. An empty
                    // header block yields an empty set, and nothing is logged.
                    if (headers.size == 0) {
                        names = Collections.emptySet()
                    } else {
                        val nameSet = HashSet<String>(headers.size)
                        for (i in 0 until headers.size) {
                            nameSet.add(String(headers.nameAt(i), Charsets.ISO_8859_1))
                        }
                        names = Collections.unmodifiableSet(nameSet)
                    }
                    for (name in names) {
                        // Each name is lower-cased with Locale.ENGLISH before the allow-list
                        // lookup, which makes matching case-insensitive regardless of the device
                        // locale. For example, "X-Google-Foo" is checked as "x-google-foo".
                        if (com.google.firebase.firestore.remote.e.d.contains(name.lowercase(Locale.ENGLISH))) {
                            headersMap[name] = headers.get(Headers.HeaderKey(name, Headers.STRING_MARSHALLER)) as String?
                        }
                    }
                    // A log line appears only when at least one allowed header was present.
                    if (!headersMap.isEmpty()) {
                        val stream = observer.`this$0`
                        // The identity hash, printed as hex, tells stream instances apart. A hash
                        // of 305419896 prints as "(12345678)".
                        FirestoreLogger.debug(stream.javaClass.simpleName, "(%x) Stream received headers: %s",
                                System.identityHashCode(stream), headersMap)
                    }
                }
            }
            23 -> {
                // Tag 23 hands the work item to the TaskHolder.
                val item = d_3 as WorkQueue.WorkItem
                (c as TaskHolder).handle(item)
            }
            // Tag 24 passes the string in d_3 to the captured MRAIDView.
            24 -> MRAIDView.a(c as MRAIDView, d_3 as String)
            else -> {
                // The default branch serves tag 26 and any other tag. It reads rootDir's lazy
                // value, which must be a File, and replies with its path.
                val path = ((c as PathPlugin).rootDir.value as File).path
                (d_3 as MethodChannel.Result).success(path)
            }
        }
    }
}
