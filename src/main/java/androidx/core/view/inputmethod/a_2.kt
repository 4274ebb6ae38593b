/*
 * A single callback object that implements many listener and handler interfaces at once, keeping
 * only the captured target c and the integer tag b. Every override casts c to the type its branch
 * expects and forwards the call, plus any arguments, to a static helper or to c itself. Methods
 * that serve more than one interface (accept, apply, get_2, invoke, onMessage) use b to choose the
 * branch. The others ignore b. Both fields are set once in the constructor. A tag that does not
 * match the type of c fails with a ClassCastException at call time.
 */
package androidx.core.view.inputmethod

import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.drm.t_2
import androidx.media3.exoplayer.drm.v_2
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPairRule
import androidx.window.extensions.core.util.function.Predicate
import androidx.work.ListenableWorker

import app.guru.system.NewGuruActivity

import callbacks.ValueCallback

import com.applovin.impl.adview.s_2
import com.applovin.impl.d0_2
import com.applovin.impl.r1_2
import com.google.android.gms.tasks.OnCanceledListener
import com.google.firebase.storage.c0_2
import com.google.firebase.storage.y_2
import com.google.firebase.storage.z_2

import filters.ValueFilter

import functions.ValueConsumer
import functions.ValueFunction

import guru.core.analytics.impl.AnalyticsWorker

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.iab.mraid.MraidWebView
import io.bidmachine.iab.utils.VisibilityTracker
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.embedding.android.KeyChannelResponder
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManagerApi
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager
import io.flutter.plugins.webviewflutter.PigeonApiWebView

import app.lifecycle.MarkLoader

import ralrotro.VideoSynthesizer

/**
 * Shared callback whose behaviour is chosen by [b]; [c] holds the captured target.
 */
class a_2(@JvmField val c: Any?, @JvmField val b: Int) : InputConnectionCompat.OnCommitContentListener, ListenerSet.Event<Any?>, Consumer<Any?>, Predicate<Any?>, ValueFunction<Any?, Any?>, d0_2.c, c0_2.a_2<Any?, Any?>, LazyValue<Any?>, VisibilityTracker.Callback, io.bidmachine.media3.common.util.ListenerSet.Event<Any?>, KeyEventChannel.EventResponseHandler, BasicMessageChannel.Reply<Any?>, BasicMessageChannel.MessageHandler<Any?>, MethodChannel.MethodCallHandler, OnApplyWindowInsetsListener, ValueConsumer<Any?> {

    /**
     * Has only one branch and never reads b, so c must be an r1_2 whenever this listener is
     * registered for this call.
     */
    override fun a(view: View) {
        r1_2.n(c as r1_2, view)
    }

    /**
     * Tag 2 sends the CuesWithTiming to the SubtitleExtractor helper. Every other tag treats c as
     * a ValueCallback and hands it the value unchanged, so an unmatched tag fails on the cast
     * rather than being skipped.
     */
    override fun accept(o: Any?) {
        when (b) {
            2 -> SubtitleExtractor.a(c as SubtitleExtractor, o as CuesWithTiming)
            else -> (c as ValueCallback).invoke(o)
        }
    }

    /**
     * The return value is cast to the type the tag promises: a worker Result for 4, a List for 5,
     * and a Boolean from the ValueFilter for every other tag. A wrong result type therefore throws
     * here instead of later in the caller.
     */
    override fun apply(o: Any?): Any? {
        return when (b) {
            4 -> (c as AnalyticsWorker.DeleteErrorHandler).invoke(o) as ListenableWorker.Result
            5 -> (c as MarkLoader).invoke(o) as List<*>
            else -> (c as ValueFilter).invoke(o) as Boolean
        }
    }

    /**
     * o1 is ignored. The task held in c goes through z_2.c.b before listener.onCanceled runs, so
     * the listener always observes the state left by that step.
     */
    override fun c(o: Any?, o1: Any?) {
        val listener = o as OnCanceledListener
        val task = c as y_2
        z_2.c.b(task)
        listener.onCanceled()
    }

    /**
     * Tag 9 derives the value from the captured Rendering.Orientation. Any other tag asks the
     * captured InternalAd.
     */
    override fun get_2(): Any? {
        return when (b) {
            9 -> AdaptiveRenderingParamsKt.h(c as Rendering.Orientation)
            else -> InternalAd.g(c as InternalAd)
        }
    }

    /**
     * Tags 1 and 12 do the same job for two separate SimpleBasePlayer packages, pushing the
     * captured State into the given Player.Listener. Any other tag delivers the captured EventTime
     * to an AnalyticsListener.
     */
    override fun invoke(o: Any?) {
        when (b) {
            1 -> SimpleBasePlayer.Y(c as SimpleBasePlayer.State, o as Player.Listener)
            12 -> io.bidmachine.media3.common.SimpleBasePlayer.Y(c as io.bidmachine.media3.common.SimpleBasePlayer.State, o as io.bidmachine.media3.common.Player.Listener)
            else -> DefaultAnalyticsCollector.x(c as AnalyticsListener.EventTime, o as AnalyticsListener)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // When both status and navigation bars are hidden, any pending focusRunnable is cancelled.
        // While either bar shows, it is pushed back to run 1000 ms after the latest inset change.
        // The runnable is removed before it is posted, so repeated dispatches leave a single
        // pending run: insets at 0 ms and 400 ms give one run at 1400 ms.
        val statusBarsVisible = insets.isVisible(WindowInsetsCompat.Type.statusBars())
        val activity = c as NewGuruActivity
        if (!statusBarsVisible && !insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
            activity.mainHandler.removeCallbacks(activity.focusRunnable)
        } else {
            // Restart the delayed task while a system bar is showing
            val handler = activity.mainHandler
            val runnable = activity.focusRunnable
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 1000L)
        }
        // Returning the default ViewCompat handling means the listener only observes the insets.
        // The view still applies them as usual.
        return ViewCompat.onApplyWindowInsets(v, insets)
    }

    /**
     * c must be the View the content is committed to. The Boolean result comes straight from
     * InputConnectionCompat.a.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(c as View, inputContentInfo, flags, opts)
    }

    /**
     * Passes the framework's handled flag on to the captured key-event callback.
     */
    override fun onFrameworkResponse(handled: Boolean) {
        KeyChannelResponder.a(c as KeyboardManager.Responder.OnKeyEventHandledCallback, handled)
    }

    /**
     * Tags 16 to 24 each pick one generated host API. Tag 25 and any other tag go to
     * PigeonApiWebView. The chosen helper receives both the message and the reply and is
     * responsible for answering through reply.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (b) {
            16 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.n(c as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply)
            17 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.b(c as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply)
            18 -> GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi.c(c as GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi, message, reply)
            19 -> Messages.GoogleSignInApi.g(c as Messages.GoogleSignInApi, message, reply)
            20 -> io.flutter.plugins.sharedpreferences.a_2.b(c as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi, message, reply)
            21 -> SharedPreferencesAsyncApi.Companion.f(c as SharedPreferencesAsyncApi, message, reply)
            22 -> io.flutter.plugins.videoplayer.a_2.c(c as io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi, message, reply)
            23 -> AndroidWebkitLibraryPigeonInstanceManagerApi.Companion.b(c as AndroidWebkitLibraryPigeonInstanceManager, message, reply)
            24 -> PigeonApiCookieManager.Companion.e(c as PigeonApiCookieManager, message, reply)
            else -> PigeonApiWebView.Companion.b(c as PigeonApiWebView, message, reply)
        }
    }

    /**
     * The call is logged, then its work is submitted to the synthesizer's executor, so the
     * platform-channel thread returns at once. The result is passed along for the submitted task
     * to complete. A null method, or a name other than the three listed, submits nothing.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val synthesizer = c as VideoSynthesizer
        Log.d("MainActivity", "Method:" + call.method + ", Arguments:" + call.arguments)
        val method = call.method
        if (method != null) {
            val executor = synthesizer.executor
            when (method) {
                "finish" -> executor.submit(v_2(synthesizer, call, result, 17))
                "addFrame" -> executor.submit(s_2(synthesizer, call, result, 14))
                "createVideoSynthesizer" -> executor.submit(t_2(synthesizer, call, result, 9))
            }
        }
    }

    /**
     * Forwards each visibility change to the captured MraidWebView.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        MraidWebView.a(c as MraidWebView, isVisible)
    }

    /**
     * Routes the channel's reply to the captured EventResponseHandler through KeyEventChannel.a.
     */
    override fun reply(reply: Any?) {
        KeyEventChannel.a(c as KeyEventChannel.EventResponseHandler, reply)
    }

    /**
     * The incoming value must be an android.util.Pair. It is matched against the captured
     * SplitPairRule.
     */
    override fun test(pair: Any?): Boolean {
        return EmbeddingAdapter.a(c as SplitPairRule, pair as Pair<*, *>)
    }
}
