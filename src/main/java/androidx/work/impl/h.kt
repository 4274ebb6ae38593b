/*
 * Holds three untyped arguments and an integer selector in one Runnable, so a deferred call can be
 * posted to a handler or executor and dispatched later. At run time the selector picks a branch
 * that casts the fields and calls a callback. Two branches swap the fields before the call, so the
 * order at construction does not always match the callee's parameter order. Most branches are
 * one-line forwards. The else branch instead loads a sound from raw bytes through a temporary file
 * and answers a Flutter method result, either at once on the main thread or by leaving it in a map
 * keyed by sound id.
 */
package androidx.work.impl

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.work.WorkRequest
import androidx.work.impl.utils.futures.SettableFuture
import com.applovin.impl.sdk.m_2
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.D5
import com.ironsource.adapters.verve.banner.VerveBannerAdListener
import com.ironsource.adapters.verve.banner.VerveBannerAdapter
import com.ironsource.w5_2
import com.smaato.sdk.rewarded.EventListener
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications
import com.unity3d.scar.adapter.common.i_2
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.util.LogEntry
import database.CursorResultBuilder
import database.Registry
import io.bidmachine.media3.exoplayer.source.MediaLoadData
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import java.io.File
import java.io.FileOutputStream
import net.pubnative.lite.sdk.UserAgentProvider
import net.pubnative.lite.sdk.views.HyBidAdView
import operation.MethodCallResult
import soundpool.MainThread
import app.reply.ReplyIntRunnable
import soundpool.SoundpoolWrapper

/**
 * Runnable that passes its three captured values to the callback selected by [b].
 */
class h(
    @JvmField val c_3: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val b: Int
) : Runnable {

    /**
     * Only b picks the branch. A wrong combination of field types is not caught at construction
     * and shows up as a cast failure when run.
     */
    override fun run() {
        when (b) {
            0 -> {
                // Nullable casts let null fields reach the callee; only branch 7 and the else
                // branch cast non-null.
                val future = c_3 as SettableFuture<Any?>?
                val workManager = d as WorkManagerImpl?
                val request = e as WorkRequest?
                WorkerUpdater.b(future, workManager, request)
            }
            1 -> {
                val placementID = d as String?
                val adView = c_3 as HyBidAdView?
                val listener = e as VerveBannerAdListener?
                VerveBannerAdapter.b(adView, placementID, listener)
            }
            2 -> {
                val manager = c_3 as m_2?
                val ad = d as com.applovin.impl.sdk.ad.b_2?
                val context = e as Context?
                m_2.a(manager, ad, context)
            }
            3 -> {
                val firstValue = d as String?
                val secondValue = e as String?
                FetchedAppSettingsManager.a(c_3 as Context?, firstValue, secondValue)
            }
            4 -> {
                val view = d as View?
                val controller = c_3 as w5_2?
                val params = e as FrameLayout.LayoutParams?
                w5_2.K(controller, view, params)
            }
            // The callee takes the listener (d) before the notifications object (c_3). The first
            // two fields are therefore swapped relative to construction order, while the error
            // stays last.
            5 -> {
                val throwableError = e as Throwable?
                val listeners = c_3 as RewardedAdEventListenerNotifications?
                val listener = d as EventListener?
                RewardedAdEventListenerNotifications.m(listener, listeners, throwableError)
            }
            6 -> {
                val reason = c_3 as Sdk.SDKError.Reason?
                val string1 = d as String?
                val entry = e as LogEntry?
                AnalyticsClient.c(reason, string1, entry)
            }
            7 -> {
                val registry = Registry.entries
                // The call and result are cast non-null and bundled into one MethodCallResult. The
                // builder thus receives the incoming call and its reply channel as a single
                // operation.
                val operation = MethodCallResult(c_3 as MethodCall, d as MethodChannel.Result)
                val builder = e as CursorResultBuilder
                // The operation is queued on the builder rather than run here. The second argument
                // to enqueue is built from the same builder and operation.
                builder.enqueue(operation, androidx.media3.common.util.d(20, builder, operation))
            }
            8 -> {
                val mediaLoad = e as MediaLoadData?
                val dispatcher = c_3 as MediaSourceEventListener.EventDispatcher?
                val listener2 = d as MediaSourceEventListener?
                MediaSourceEventListener.EventDispatcher.d(dispatcher, listener2, mediaLoad)
            }
            9 -> {
                val source = e as TaskCompletionSource<Any?>?
                val appName = c_3 as String?
                val uiExpected = d as Boolean?
                FlutterFirebaseCorePlugin.c(appName, uiExpected, source)
            }
            10 -> {
                // The request (d) goes ahead of the app (c_3) in the callee's parameters, a second
                // place where construction order and call order differ.
                val result = e as GeneratedAndroidFirebaseFirestore.Result<Any?>?
                val request = d as GeneratedAndroidFirebaseFirestore.DocumentReferenceRequest?
                val app = c_3 as GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp?
                FlutterFirebaseFirestorePlugin.m(request, app, result)
            }
            11 -> {
                val url = e as String?
                val impl = c_3 as WebViewClientProxyApi.WebViewClientImpl?
                val webView = d as WebView?
                WebViewClientProxyApi.WebViewClientImpl.g(impl, webView, url)
            }
            12 -> {
                val firstValue = d as String?
                val secondValue = e as String?
                D5.b(c_3 as D5?, firstValue, secondValue)
            }
            13 -> {
                val context2 = d as Context?
                val prefs = e as SharedPreferences?
                UserAgentProvider.a(c_3 as UserAgentProvider?, context2, prefs)
            }
            else -> {
                // All three casts are non-null, so this branch needs a real call, wrapper and
                // result. A null throws here, outside the try, and no reply is sent.
                val call = c_3 as MethodCall
                val wrapper = d as SoundpoolWrapper
                val result2 = e as MethodChannel.Result
                try {
                    // The arguments must be a map holding the bytes under rawSound and an Int
                    // under priority. A missing key or a wrong type throws, and the catch below
                    // turns that into an error reply.
                    val map = call.arguments as Map<String, Any>
                    val sound = map["rawSound"] as ByteArray
                    val priority = map["priority"] as Int
                    // The bytes are written to a new uniquely named file in the app's cache
                    // directory, and that file's path is what load receives.
                    val tempFile = File.createTempFile("sound", "pool", wrapper.context.cacheDir)
                    FileOutputStream(tempFile).use { fos ->
                        fos.write(sound)
                        // deleteOnExit removes the file only when the VM exits normally, so the
                        // file remains in place while load reads it.
                        tempFile.deleteOnExit()
                        val soundId = wrapper.soundPool.load(tempFile.absolutePath, priority)
                        // Any id of 0 or more (for example 3) stores the result in
                        // loadingSoundsMap under that id, and this branch sends no reply itself.
                        // An id of -1 is instead replied straight away.
                        if (soundId > -1) {
                            wrapper.loadingSoundsMap.put(soundId, result2)
                        } else {
                            // Replies are posted to the main-thread handler because Flutter method
                            // results are answered on the platform thread.
                            MainThread.handler.post(ReplyIntRunnable(result2, soundId))
                        }
                    }
                } catch (error: Throwable) {
                    // Any failure inside the try, from a bad argument to an I/O error, is posted
                    // to the main-thread handler as a task built from the result and the error,
                    // instead of escaping from run.
                    MainThread.handler.post(i_2(result2, error))
                }
            }
        }
    }
}
