/*
 * Adapts one stored delegate to a second set of callback interfaces in the same way as e: each
 * override casts [delegate] to what its callback needs and forwards the call. apply, test, invoke,
 * get and onMessage read [type] to choose among targets, and their else branch catches every
 * unlisted value. updateProgress is the only method with logic of its own. It writes byte counts
 * and a percentage into the delegate's tracker, and it posts a Handler message whenever the total
 * length changes. Instances hold only the two immutable fields.
 */
package androidx.window.embedding

import android.content.Intent
import android.os.Handler
import android.view.View

import androidx.arch.core.util.Function
import androidx.media3.common.u0_2
import androidx.window.extensions.core.util.function.Predicate

import bridge.EventSubscription

import app.lifecycle.ItemFilter

import streams.EmitterSource

import com.applovin.impl.v4_2
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.widget.ProfilePictureView
import com.google.android.exoplayer2.u_2
import com.smaato.sdk.core.network.Request
import com.smaato.sdk.core.network.interceptors.LoggingInterceptor

import playback.PlaybackState

import events.EventArgs

import guru.core.analytics.impl.ForceTriggerLogger

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.ads.networks.gam.GAMLoader
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.storage.GeneratedAndroidFirebaseStorage
import io.flutter.plugins.sharedpreferences.Messages
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.PigeonApiPermissionRequest
import io.flutter.plugins.webviewflutter.PigeonApiSslErrorHandler
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import io.flutter.util.ViewUtils

import java.io.OutputStream

import progress.ProgressSource

import reactive.Emitter
import reactive.OnSubscribe

import listeners.ListenerSet2

import functions.ValueMapper
import functions.ValuePredicate

import video.VideoSize

/**
 * Forwards each callback to [delegate]; [type] selects the target where one callback has several.
 */
class f(
    @JvmField val delegate: Any,
    @JvmField val type: Int,
) : OnSubscribe<Any?>,
    ValueMapper<Any?, Any?>,
    Request.Body,
    ListenerSet2.ListenerAction<Any?>,
    ValuePredicate<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    LazyValue<Any?>,
    ListenerSet.Event<Any?>,
    ImageRequest.Callback,
    ViewUtils.ViewVisitor,
    Predicate<Any?>,
    Function<Any?, Any?> {
    /**
     * Type 2 runs the ForceTriggerLogger and casts its result to Unit, so the mapper yields Unit.
     * Every other type calls b_2.A and requires obj to be a v4_2.
     */
    override fun apply(obj: Any?): Any? {
        return when (type) {
            2 -> {
                val logger = delegate as ForceTriggerLogger
                logger.invoke(obj) as Unit
            }
            else -> com.applovin.impl.sdk.ad.b_2.A(delegate as com.applovin.impl.sdk.ad.b_2, obj as v4_2)
        }
    }

    /**
     * Installs a u0_2 built from the emitter as the listener on the subscription's target,
     * replacing any listener already set there. Nothing is emitted during subscribe itself.
     */
    override fun subscribe(emitter: Emitter<Any?>) {
        val subscription = delegate as EventSubscription
        val listener = u0_2(emitter as EmitterSource.SourceEmitter, 1)
        val target = subscription.target
        target.listener = listener
    }

    /**
     * Type 0 tests an Intent against the ActivityRule. Every other type asks the ItemFilter and
     * casts its answer to Boolean, so a null or non-Boolean answer throws.
     */
    override fun test(obj: Any?): Boolean {
        return when (type) {
            0 -> EmbeddingAdapter.c(delegate as ActivityRule, obj as Intent)
            else -> (delegate as ItemFilter).invoke(obj) as Boolean
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run(view: View): Boolean {
        return ViewUtils.b(delegate as Array<Class<*>>, view)
    }

    /**
     * Does nothing when the tracker is null. Otherwise it records current as bytes done, along
     * with a percentage of total: a total of 200 with current at 50 gives 25.0. A total of -1 or 0
     * gives -1.0, which also avoids dividing by zero.
     */
    fun updateProgress(total: Long, current: Long) {
        val task = (delegate as ProgressSource).tracker
        if (task != null) {
            val percent = if ((total != -1L) && (total != 0L)) {
                (current * 100.0f) / total
            } else {
                -1.0f
            }
            val status = task.status
            status.bytesDone = current
            status.percent = percent
            // The new length is stored even when no handler is set. The message is posted only
            // when total differs from the stored contentLength, so repeated updates with the same
            // total post nothing.
            if (total != task.contentLength) {
                task.contentLength = total
                val handler: Handler? = task.handler
                if (handler != null) {
                    // A Message carries only two int arguments, so the 64-bit total is split: arg1
                    // holds the high 32 bits and arg2 the low 32 bits. For a total of
                    // 5,000,000,000, arg1 is 1 and arg2 is 705,032,704. The tracker itself travels
                    // as obj.
                    handler.obtainMessage(10, (total shr 32).toInt(), total.toInt(), task).sendToTarget()
                }
            }
        }
    }

    /**
     * Type 9 reports playWhenReady and the playback state together in one call. Type 11 passes the
     * VideoSize to the listener, and type 15 hands the state to SimpleBasePlayer.J. Any other type
     * goes to DefaultAnalyticsCollector.Z with the event time and the listener.
     */
    override fun invoke(obj: Any?) {
        when (type) {
            9 -> {
                val listener = obj as u_2.c
                val state = delegate as PlaybackState
                listener.onPlayerStateChanged(state.playWhenReady, state.playbackState)
            }
            10 -> {
                obj as EventArgs
            }
            11 -> {
                val listener = obj as EventArgs
                val videoSize = delegate as VideoSize
                listener.onVideoSizeChanged(videoSize)
                val height = videoSize.height
            }
            15 -> SimpleBasePlayer.J(delegate as SimpleBasePlayer.State, obj as Player.Listener)
            else -> DefaultAnalyticsCollector.Z(delegate as AnalyticsListener.EventTime, obj as AnalyticsListener)
        }
    }

    /**
     * Type 13 recomputes from the delegate string on every call; every other type goes through
     * GAMLoader.c with the InternalGAMAd.
     */
    override fun get(): Any? {
        return when (type) {
            13 -> AdaptiveRenderingParams.k(delegate as String)
            else -> GAMLoader.c(delegate as InternalGAMAd)
        }
    }

    /**
     * A null imageResponse is forwarded as is to ProfilePictureView.a.
     */
    override fun onCompleted(imageResponse: ImageResponse?) {
        ProfilePictureView.a(delegate as ProfilePictureView, imageResponse)
    }

    override fun onMessage(
        obj: Any?,
        reply: BasicMessageChannel.Reply<Any?>,
    ) {
        // Types 17 to 21 and 23 to 28 each pick one host API. Type 22 and any unlisted value fall
        // to PigeonApiWebSettings.e, which requires the delegate to be a PigeonApiWebSettings.
        when (type) {
            17 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.u(
                delegate as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, obj, reply)
            18 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.o(
                delegate as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, obj, reply)
            19 -> GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.b(
                delegate as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, obj, reply)
            20 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.b(
                delegate as GeneratedAndroidFirebaseCore.FirebaseAppHostApi, obj, reply)
            21 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.r(
                delegate as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, obj, reply)
            23 -> GeneratedAndroidFirebaseStorage.FirebaseStorageHostApi.o(
                delegate as GeneratedAndroidFirebaseStorage.FirebaseStorageHostApi, obj, reply)
            24 -> io.flutter.plugins.sharedpreferences.a_2.f(delegate as Messages.SharedPreferencesApi, obj, reply)
            25 -> SharedPreferencesAsyncApi.Companion.g(delegate as SharedPreferencesAsyncApi, obj, reply)
            26 -> io.flutter.plugins.videoplayer.a_2.h(
                delegate as io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi, obj, reply)
            27 -> PigeonApiPermissionRequest.Companion.b(delegate as PigeonApiPermissionRequest, obj, reply)
            28 -> PigeonApiSslErrorHandler.Companion.b(delegate as PigeonApiSslErrorHandler, obj, reply)
            else -> PigeonApiWebSettings.Companion.e(delegate as PigeonApiWebSettings, obj, reply)
        }
    }

    /**
     * The delegate must be a ByteArray, and writing goes through LoggingInterceptor.a.
     */
    override fun writeTo(outputStream: OutputStream) {
        LoggingInterceptor.a(delegate as ByteArray, outputStream)
    }

    constructor(
        eventTime: EventArgs.EventTime,
        delegate: Any,
        type: Int,
    ) : this(delegate, type)
}
