/*
 * Adapts one stored callback target to many unrelated listener, predicate, continuation and
 * channel interfaces. Each method casts callback to the type it needs and forwards to a helper,
 * with id choosing the branch where one interface serves several targets. A callback type that
 * does not match the branch fails with ClassCastException. onMethodCall is the one path with its
 * own control flow: it posts each logging request to a Handler instead of running it on the
 * caller's thread.
 */
package androidx.window.embedding

import actions.IndexedCallRunnable

import android.app.Activity
import android.os.Handler

import androidx.arch.core.util.Function
import androidx.media3.common.util.i_2
import androidx.media3.common.util.k
import androidx.media3.exoplayer.drm.h
import androidx.window.extensions.core.util.function.Predicate

import com.applovin.impl.g4_2
import com.applovin.impl.h3_2
import com.applovin.impl.j3
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.v4_2
import com.applovin.mediation.adapter.MaxAdapter
import com.google.ads.mediation.unity.UnityMediationAdapter
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.RenlaRixRewardedAd
import com.renlarix.sdk.internal.Callback
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker
import com.unity3d.ads.IUnityAdsTokenListener

import guru.core.analytics.impl.EventObserver

import io.bidmachine.CustomParams
import io.bidmachine.Executable
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.displays.PlacementBuilder
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil
import io.bidmachine.media3.extractor.BinarySearchSeeker
import io.bidmachine.media3.extractor.FlacStreamMetadata
import io.bidmachine.nativead.view.NativeMediaView
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.sdk.Placement
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.storage.GeneratedAndroidFirebaseStorage
import io.flutter.plugins.firebase.storage.`GeneratedAndroidFirebaseStorage$FirebaseStorageHostApi$_CC`
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.googlesignin.`Messages$GoogleSignInApi$_CC`
import io.flutter.plugins.imagepicker.`Messages$ImagePickerApi$_CC`
import io.flutter.plugins.inapppurchase.`Messages$InAppPurchaseApi$_CC`
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient

import jobs.IndexedResultRunnable

import logging.LogMethodHandler

/**
 * Shared callback object; [id] selects which call is made with [callback] for the interfaces that have several.
 */
class a_2(@JvmField val callback: Any?, @JvmField val id: Int) : Predicate<Any?>,
    SuccessContinuation<com.google.firebase.remoteconfig.internal.b_2, com.google.firebase.remoteconfig.internal.c.a_2>,
    vk.f<Any?>, h3_2.a_2, MaxAdapter.OnCompletionListener, Function<Any?, Any?>, IUnityAdsTokenListener,
    Callback<Any?>, LazyValue<Any?>, Executable<Any?>, ListenerSet.Event<Any?>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter,
    BasicMessageChannel.MessageHandler<Any?>, com.smaato.sdk.core.util.fi.Predicate<Any?>,
    MethodChannel.MethodCallHandler {

    /**
     * Both callback and value must be boxed Longs. A null value fails at the cast, before j3.c is
     * reached.
     */
    override fun a(value: Any?): Any? {
        return j3.c(callback as Long, value as Long)
    }

    override fun accept(value: Any?) {
        (callback as EventObserver).invoke(value)
    }

    override fun apply_2(value: Any?): Any? {
        return b_2.z(callback as com.applovin.impl.sdk.ad.e, value as v4_2)
    }

    /**
     * Id 7 treats callback as a banner ad and any other id as a rewarded ad; in both cases value
     * must be a String.
     */
    override fun call(value: Any?) {
        when (id) {
            7 -> {
                RenlaRixBannerAd.a(callback as RenlaRixBannerAd, value as String)
            }

            else -> {
                RenlaRixRewardedAd.d(callback as RenlaRixRewardedAd, value as String)
            }
        }
    }

    /**
     * Each definition goes to the stored random-selection factory, so every adaptive slot gets a
     * selection from that factory.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(callback as RandomTrackSelection.Factory, definition)
    }

    /**
     * Id 11 applies CustomParams to a Placement.Builder. Any other id adds value to a HashSet,
     * where a duplicate view leaves the set unchanged.
     */
    override fun execute(value: Any?) {
        when (id) {
            11 -> {
                PlacementBuilder.a(callback as Placement.Builder, value as CustomParams)
            }

            else -> {
                // The element type is not checked at this cast, so a set of another element type
                // would only fail later, on read.
                @Suppress("UNCHECKED_CAST")
                (callback as HashSet<NativeMediaView>).add(value as NativeMediaView)
            }
        }
    }

    /**
     * Id 9 derives the value from a Rendering.CacheType; any other id asks the stored
     * InternalGAMAd.
     */
    override fun get_2(): Any? {
        when (id) {
            9 -> {
                return AdaptiveRenderingParamsKt.a(callback as Rendering.CacheType)
            }

            else -> {
                return InternalGAMAd.g(callback as InternalGAMAd)
            }
        }
    }

    override fun invoke(listener: Any?) {
        DefaultAnalyticsCollector.V(callback as AnalyticsListener.EventTime, listener as AnalyticsListener)
    }

    /**
     * A null status or message is passed on as is, without being replaced.
     */
    override fun onCompletion(status: MaxAdapter.InitializationStatus?, message: String?) {
        com.applovin.impl.mediation.f.b(callback as g4_2, status, message)
    }

    /**
     * Ids 16 to 26 each select one message-channel host API. Any other id falls to the
     * web-view-client branch.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (id) {
            16 -> {
                `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.k(
                    callback as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply
                )
            }
            17 -> {
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.f(
                    callback as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, reply
                )
            }
            18 -> {
                `GeneratedAndroidFirebaseStorage$FirebaseStorageHostApi$_CC`.g(
                    callback as GeneratedAndroidFirebaseStorage.FirebaseStorageHostApi, message, reply
                )
            }
            19 -> {
                `Messages$GoogleSignInApi$_CC`.c(callback as Messages.GoogleSignInApi, message, reply)
            }
            20 -> {
                `Messages$ImagePickerApi$_CC`.b(
                    callback as io.flutter.plugins.imagepicker.Messages.ImagePickerApi, message, reply
                )
            }
            21 -> {
                `Messages$InAppPurchaseApi$_CC`.j(
                    callback as io.flutter.plugins.inapppurchase.Messages.InAppPurchaseApi, message, reply
                )
            }
            22 -> {
                io.flutter.plugins.pathprovider.a_2.e(
                    callback as io.flutter.plugins.pathprovider.Messages.PathProviderApi, message, reply
                )
            }
            23 -> {
                SharedPreferencesAsyncApi.Companion.p(callback as SharedPreferencesAsyncApi, message, reply)
            }
            24 -> {
                PigeonApiSslCertificateDName.Companion.a(callback as PigeonApiSslCertificateDName, message, reply)
            }
            25 -> {
                PigeonApiWebSettings.Companion.a(callback as PigeonApiWebSettings, message, reply)
            }
            26 -> {
                PigeonApiWebView.Companion.q(callback as PigeonApiWebView, message, reply)
            }
            else -> {
                PigeonApiWebViewClient.Companion.b(callback as PigeonApiWebViewClient, message, reply)
            }
        }
    }

    /**
     * Each known method name wraps the handler object, call and result in a runnable that is
     * posted to logHandler.handler. The work and the reply therefore run on that handler's thread,
     * and this method returns at once.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val logHandler = callback as LogMethodHandler
        val method = call.method
        val handler: Handler = logHandler.handler
        when (method) {
            "clear_log" -> {
                handler.post(i_2(logHandler, call, result, 18))
                return
            }
            "log" -> {
                handler.post(h(logHandler, call, result, 14))
                return
            }
            "get_log_root_dir" -> {
                // Unlike the other three runnables, this one is built without an extra integer
                // argument.
                handler.post(k(logHandler, call, result))
                return
            }
            "create_log" -> {
                handler.post(IndexedCallRunnable(logHandler, call, result, 11))
                return
            }
        }
        // Missing or unknown method names are answered on the handler's thread as well.
        handler.post(IndexedResultRunnable(4, result, call))
    }

    /**
     * A null token is forwarded unchanged to the signal callbacks.
     */
    override fun onUnityAdsTokenReady(token: String?) {
        UnityMediationAdapter.a(callback as SignalCallbacks, token)
    }

    /**
     * Id 0 tests an Activity against a SplitPlaceholderRule. Any other id tests a Class through
     * AppConfigChecker, which needs value to be a Class.
     */
    override fun test(value: Any?): Boolean {
        when (id) {
            0 -> {
                return EmbeddingAdapter.d(callback as SplitPlaceholderRule, value as Activity)
            }

            else -> {
                return AppConfigChecker.b(callback as AppConfigChecker, value as Class<*>)
            }
        }
    }

    /**
     * The incoming result is ignored. The returned Task is already complete and holds the stored
     * callback, so every run of this continuation yields the same value.
     */
    override fun then(
        result: com.google.firebase.remoteconfig.internal.b_2?
    ): Task<com.google.firebase.remoteconfig.internal.c.a_2> {
        return Tasks.forResult(callback as com.google.firebase.remoteconfig.internal.c.a_2)
    }

    /**
     * The seeker compares positions by sample number, so each target time in microseconds is
     * turned into a sample index using the stream's FLAC metadata.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (callback as FlacStreamMetadata).getSampleNumber(timeUs)
    }
}
