/*
 * Packs up to three untyped arguments and an integer selector into one Runnable, so a caller can
 * hand a deferred call to any executor, handler or thread without a separate class for each call
 * site. When run, the selector picks one branch, which casts the three fields to the types that
 * branch expects and passes them, in construction order, to a static callback. The fields are
 * read-only references fixed at construction, so the runnable carries exactly what its creator
 * gave it. Any selector outside 0 to 11, including a negative one, falls through to the
 * metric-sending branch.
 */
package androidx.work.impl

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.applovin.impl.sdk.network.d
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.openwrap.ALPubMaticOpenWrapNative
import com.applovin.sdk.AppLovinPostbackListener
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.google.firebase.perf.session.gauges.GaugeManager
import com.inmobi.media.T1
import com.inmobi.media.Z1
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.ds
import com.ironsource.ur
import com.ironsource.wr
import com.smaato.sdk.core.util.Threads
import com.smaato.sdk.core.util.fi.Supplier
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout
import com.unity3d.services.ads.operation.show.ShowOperationState
import concurrent.CallableHolder
import concurrent.ExecutorDelegate
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.k0_2
import metrics.MetricData
import metrics.MetricEnvelope
import metrics.ProcessState
import transport.MetricTransport
import v7.WorkFuture

/**
 * Runnable that passes its three captured values to the callback selected by [b].
 */
class c(
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val b: Int
) : Runnable {

    /**
     * Types are checked only here, by the casts inside each branch. A selector paired with the
     * wrong kinds of argument therefore builds without complaint and fails with a
     * ClassCastException on whichever thread runs it.
     */
    override fun run() {
        when (b) {
            // Branches 0 to 11 use nullable casts (as T?), so a null field is passed on to the
            // callee unchanged. Only the else branch and parts of branch 1 cast non-null, and
            // those throw on null.
            0 -> {
                val processor = c as Processor?
                val future = d as WorkFuture?
                val wrapper = e as WorkerWrapper?
                Processor.c(processor, future, wrapper)
            }

            1 -> {
                // The delegate is cast non-null, so a missing delegate throws before anything is
                // submitted. The runnable and holder may still be null.
                val delegate = c as ExecutorDelegate
                val runnable = d as Runnable?
                val holder = e as CallableHolder?
                val task = androidx.browser.trusted.j_2(2, runnable, holder)
                // The wrapped task is handed to the delegate's executor instead of being run
                // inline. The thread it runs on depends on that executor.
                delegate.executor.execute(task)
            }

            2 -> {
                val mediation = c as com.applovin.impl.mediation.h?
                val params = d as MaxAdapterResponseParameters?
                val activity = e as Activity?
                com.applovin.impl.mediation.h.m(mediation, params, activity)
            }

            3 -> {
                val b = c as com.applovin.impl.sdk.network.b_2?
                val dVar = d as d?
                val listener = e as AppLovinPostbackListener?
                com.applovin.impl.sdk.network.b_2.e(b, dVar, listener)
            }

            4 -> {
                val context = c as Context?
                val config = d as PAGConfig?
                val adapter = e as PangleAdapter?
                PangleAdapter.e(context, config, adapter)
            }

            5 -> {
                val context2 = c as Context?
                val wrVar = d as wr?
                val holder2 = e as ur?
                ds.f(context2, wrVar, holder2)
            }

            6 -> {
                // The atomic reference and flag are forwarded as the very instances the creator
                // passed in, with nothing copied here. Anything the callee stores in them is
                // therefore seen by whoever holds the same objects.
                val atomicRef = c as AtomicReference<Any?>?
                val supplier = d as Supplier<Any?>?
                val atomicBoolean = e as AtomicBoolean?
                Threads.b(atomicRef, supplier, atomicBoolean)
            }

            7 -> {
                val state = c as ShowOperationState?
                val error = d as UnityAds.UnityAdsShowError?
                val placementId = e as String?
                ShowModuleDecoratorTimeout.a(state, error, placementId)
            }

            8 -> {
                val impl = c as WebViewClientProxyApi.WebViewClientCompatImpl?
                val view = d as WebView?
                val request = e as WebResourceRequest?
                WebViewClientProxyApi.WebViewClientCompatImpl.D(impl, view, request)
            }

            9 -> {
                val t1 = c as T1?
                val z1 = d as Z1?
                val handler = e as Handler?
                Z1.a(t1, z1, handler)
            }

            10 -> {
                val native = c as ALPubMaticOpenWrapNative?
                val k1 = d as k0_2?
                val k2 = e as k0_2?
                ALPubMaticOpenWrapNative.a(native, k1, k2)
            }

            11 -> {
                val manager = c as GaugeManager?
                val session = d as String?
                val perfura = e as ProcessState?
                GaugeManager.d(manager, session, perfura)
            }

            else -> {
                // All three casts in this branch are non-null, so a transport, metric data and
                // process state must all be supplied.
                val transport = c as MetricTransport
                val msg = d as MetricData
                val appInfo = e as ProcessState
                // A new envelope is built on every run and filled with this run's metric data
                // before being sent with the process state. Running the same instance twice
                // therefore sends two separate envelopes.
                val logRequest = MetricEnvelope.builder()
                logRequest.setData(msg)
                transport.send(logRequest, appInfo)
            }
        }
    }
}
