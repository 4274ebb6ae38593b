/*
 * Adapts one stored delegate to many unrelated callback interfaces, so a single class can stand in
 * for many small listeners. Each override casts [delegate] to the type that callback expects and
 * passes the call on, either to a static helper or to the delegate's own method. Only then,
 * onApplyWindowInsets and onMessage read [type], which picks among several targets for the same
 * callback; every other override ignores it. An instance works only through the interface that
 * matches its delegate, because any other override fails its cast with a ClassCastException. No
 * state is kept beyond the two constructor fields, and neither field ever changes.
 */
package androidx.window.embedding

import android.app.Activity
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.window.extensions.core.util.function.Predicate

import registry.InstanceContainer
import registry.PlatformApiRegistry
import registry.QualifiedKey

import app.lifecycle.ItemConsumer
import app.lifecycle.ItemMapper

import com.applovin.impl.p0
import com.google.android.exoplayer2.u_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.search.SearchView
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.firestore.c
import com.google.firebase.firestore.d
import com.google.firebase.perf.FirebasePerfRegistrar
import com.ironsource.adapters.unityads.UnityAdsAdapter
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.renlarix.sdk.RenlaRixOmniAd
import com.renlarix.sdk.internal.Callback
import com.smaato.sdk.core.network.Request
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.adplayer.AndroidWebViewContainer

import playback.PlaybackState

import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.GdprHelper

import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.storage.GeneratedAndroidFirebaseStorage
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.PigeonApiCustomViewCallback
import io.flutter.plugins.webviewflutter.PigeonApiPermissionRequest
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings

import java.io.IOException
import java.io.OutputStream

import model.DocumentSnapshotState

import net.pubnative.lite.sdk.contentinfo.AdFeedbackView
import net.pubnative.lite.sdk.mraid.MRAIDView

import transport.EventPriority
import transport.TransportEvent

import reactive.StreamSource

import scheduling.ScheduledTransport

import listeners.ListenerSet2

import functions.ValueConsumer
import functions.ValueMapper

/**
 * Forwards each callback to [delegate]; [type] selects the target where one callback has several.
 */
class e(
    @JvmField val delegate: Any,
    @JvmField val type: Int,
) : IUnityAdsTokenListener,
    MRAIDView.OnExpandCreativeFailListener,
    ValueMapper<Any?, Any?>,
    Continuation<Any?, Any?>,
    p0.c,
    Request.Body,
    PlatformApiRegistry<Any?>,
    OnApplyWindowInsetsListener,
    ListenerSet2.ListenerAction<Any?>,
    Predicate<Any?>,
    ValueConsumer<Any?>,
    ProgressiveMediaExtractor.Factory,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    BasicMessageChannel.MessageHandler<Any?>,
    LazyValue<Any?>,
    Callback<Any?> {
    /**
     * The mapper's result is cast to StreamSource, so a mapper that returns anything else fails
     * here with a ClassCastException rather than later, downstream.
     */
    override fun apply(obj: Any?): Any? {
        return (delegate as ItemMapper).invoke(obj) as StreamSource
    }

    /**
     * Type 6 turns the finished task's result into a d built from the c delegate. Every other type
     * ignores the task's result, runs the Runnable and yields an already completed Task that holds
     * null.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (type) {
            6 -> {
                val reference = delegate as c
                // Reading result on a failed task throws, so this branch completes only for a
                // successful task. A null result is allowed: it is passed on as null and makes
                // hasLocalChanges false.
                val documentSnapshotState = task.result as DocumentSnapshotState?
                val hasLocalChanges = documentSnapshotState != null && documentSnapshotState.hasLocalChanges()
                // The arguments are the reference's b, then its a, then the snapshot and two
                // flags; the first flag is always true on this path and the second follows the
                // snapshot.
                d(
                    reference.b,
                    reference.a,
                    documentSnapshotState,
                    true,
                    hasLocalChanges,
                )
            }
            else -> {
                (delegate as Runnable).run()
                // Tasks.forResult returns a Task that is already complete, so continuations
                // chained after this one do not wait for further work.
                Tasks.forResult(null)
            }
        }
    }

    override fun onUnityAdsTokenReady(str: String?) {
        UnityAdsAdapter.a(delegate as BiddingDataCallback, str)
    }

    override fun a(event: p0.b_2) {
        p0.c(delegate as p0, event)
    }

    override fun create(container: InstanceContainer): Any? {
        return FirebasePerfRegistrar.b(delegate as QualifiedKey, container)
    }

    override fun onExpandFailed() {
        AdFeedbackView.a(delegate as AdFeedbackView)
    }

    override fun onConsentFormLoadFailure(formError: FormError) {
        GdprHelper.onFormLoadFailure(delegate as ConsentRequest, formError)
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsetsCompat: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Type 1 lets SearchView.e act on the insets and then returns the same insets unchanged.
        // Any other type returns AndroidWebViewContainer.b's result in place of the incoming
        // insets.
        return when (type) {
            1 -> {
                SearchView.e(delegate as SearchView, windowInsetsCompat)
                windowInsetsCompat
            }
            else -> AndroidWebViewContainer.b(delegate as AndroidWebViewContainer, view, windowInsetsCompat)
        }
    }

    override fun onMessage(
        obj: Any?,
        reply: BasicMessageChannel.Reply<Any?>,
    ) {
        // Types 16 to 26 each select one message-channel host API, and every other value falls
        // through to PigeonApiWebSettings. A type that does not match its delegate therefore
        // surfaces as a ClassCastException. The reply is forwarded untouched, so answering the
        // message is left to the chosen target.
        when (type) {
            16 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.t(
                delegate as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, obj, reply)
            17 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.n(
                delegate as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, obj, reply)
            18 -> GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi.c(
                delegate as GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi, obj, reply)
            19 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.n(
                delegate as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, obj, reply)
            20 -> GeneratedAndroidFirebaseStorage.FirebaseStorageHostApi.n(
                delegate as GeneratedAndroidFirebaseStorage.FirebaseStorageHostApi, obj, reply)
            21 -> Messages.GoogleSignInApi.j(delegate as Messages.GoogleSignInApi, obj, reply)
            22 -> io.flutter.plugins.sharedpreferences.a_2.e(
                delegate as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi, obj, reply)
            23 -> SharedPreferencesAsyncApi.Companion.j(delegate as SharedPreferencesAsyncApi, obj, reply)
            24 -> io.flutter.plugins.videoplayer.a_2.g(
                delegate as io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi, obj, reply)
            25 -> PigeonApiCustomViewCallback.Companion.a(delegate as PigeonApiCustomViewCallback, obj, reply)
            26 -> PigeonApiPermissionRequest.Companion.a(delegate as PigeonApiPermissionRequest, obj, reply)
            else -> PigeonApiWebSettings.Companion.j(delegate as PigeonApiWebSettings, obj, reply)
        }
    }

    /**
     * The delegate must be the body's ByteArray, and any IOException raised while writing to
     * outputStream propagates to the caller.
     */
    @Throws(IOException::class)
    override fun writeTo(outputStream: OutputStream) {
        Request.a(delegate as ByteArray, outputStream)
    }

    /**
     * Each call runs VisibilityTrackerImpl.h on the view again; nothing is cached in this class.
     */
    override fun get(): Any? {
        return VisibilityTrackerImpl.h(delegate as View)
    }

    override fun accept(obj: Any?) {
        (delegate as ItemConsumer).invoke(obj)
    }

    /**
     * Wraps the raw bytes in a TransportEvent with default priority and a null third argument. The
     * event is then scheduled on the delegate, with a new f from the hls package created on every
     * call.
     */
    fun loadBytes(bytes: ByteArray) {
        val event = TransportEvent(bytes, EventPriority.DEFAULT, null)
        (delegate as ScheduledTransport).schedule(event, io.bidmachine.media3.exoplayer.hls.f())
    }

    /**
     * Both onLoadingChanged and onIsLoadingChanged receive the same isLoading value, so a listener
     * that overrides either callback is informed.
     */
    override fun invoke(obj: Any?) {
        val listener = obj as u_2.c
        val state = delegate as PlaybackState
        listener.onLoadingChanged(state.isLoading)
        listener.onIsLoadingChanged(state.isLoading)
    }

    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
        return ProgressiveMediaSource.Factory.a(delegate as ExtractorsFactory, playerId)
    }

    /**
     * The argument must be an Activity; any other value fails the cast instead of making the
     * predicate return false.
     */
    override fun test(obj: Any?): Boolean {
        return EmbeddingAdapter.f(delegate as ActivityRule, obj as Activity)
    }

    /**
     * obj must be a non-null String; a null or non-String value throws at the cast before
     * RenlaRixOmniAd.i runs.
     */
    override fun call(obj: Any?) {
        RenlaRixOmniAd.i(delegate as RenlaRixOmniAd, obj as String)
    }
}
