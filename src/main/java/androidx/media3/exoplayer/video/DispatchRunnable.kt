/*
 * Runs one deferred action chosen by an integer code. It casts the untyped target and argument to
 * the types that branch expects, then either hands them to a helper or, for a few codes, does the
 * work inline. Codes 0 to 28 each have their own branch, and every other value falls through to
 * the final one. A caller must therefore pair each code with matching object types, or the cast
 * throws ClassCastException. The inline branches start an analytics upload pipeline, delete a
 * messaging token, update a media source's timeline fields, and release an audio track while
 * tracking pending releases in shared counters.
 */
package androidx.media3.exoplayer.video

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView

import androidx.media3.common.u0_2
import androidx.media3.exoplayer.DecoderCounters
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture

import app.lifecycle.IndexedTask
import app.lifecycle.ThrowableWrapperWithCause

import operators.AnalyticsBufferOperator
import operators.CombineOperator
import operators.IntervalOperator
import operators.PublisherWrapper

import com.applovin.impl.l2_2
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.appsflyer.internal.AFi1cSDK
import com.facebook.FacebookSdk
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.h0_2
import com.google.firebase.messaging.w_2
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.B1
import com.inmobi.media.ca_2
import com.ironsource.b7_2
import com.ironsource.gl_2
import com.ironsource.jl_2
import com.ironsource.jv
import com.ironsource.kp
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.sl_2
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.internal.VungleInternal

import guru.core.analytics.impl.DispatchLogger
import guru.core.analytics.impl.EventEngine
import guru.core.analytics.impl.EventSink
import guru.core.analytics.impl.ForceTriggerLogger

import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.exoplayer.offline.DownloadHelper
import io.bidmachine.rendering.ad.view.AdView
import io.flutter.plugin.common.MethodCall
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin

import delivery.ListCallback

import java.io.IOException
import java.util.concurrent.TimeUnit

import reactive.AnalyticsObservable
import reactive.OverflowStrategy

import functions.ArgumentChecks
import functions.FunctionAdapters

import schedulers.SchedulerProvider

import subscribers.CallbackSubscriber

import extractor.SeekInfo

import sync.ReleaseCondition

import common.BidTokenPayload

import logging.AppLogger

import registry.PluginResultPayload

import monitor.ErrorCode
import monitor.ErrorLogHolder

/** Runs one of several deferred actions, chosen by [type], on [target] with [argument]. */
class DispatchRunnable(val type: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * The instance holds only its three constructor values and never changes them, so running it
     * again repeats the same action. A null target or argument fails any cast to a non-null type
     * such as Long or Context.
     */
    override fun run() {
        when (type) {
            // Delegating branches pass target first and argument second. Code 5 is the exception:
            // it passes the Uri before the ImageView.
            0 -> VideoRendererEventListener.EventDispatcher.e(target as VideoRendererEventListener.EventDispatcher, argument as DecoderCounters)
            1 -> WorkForegroundRunnable.a(target as WorkForegroundRunnable, argument as SettableFuture<*>)
            2 -> {
                val engine = target as EventEngine
                // IndexedTask(0) is queued on the sink's executor before the pipeline below is
                // built and subscribed.
                EventSink.executor.execute(IndexedTask(0))
                AppLogger.log("startWork")
                // The timeout read here is used both in the log line and as the interval period
                // below, with TimeUnit.SECONDS as its unit.
                val timeout = engine.uploadPeriodInSeconds
                EventEngine.UploadLogger.log("pollEvents()!! $timeout " + engine.batchSize)
                val unit = TimeUnit.SECONDS
                val computationScheduler = SchedulerProvider.computation
                ArgumentChecks.requireNonNull(unit, "unit is null")
                // The checks run before the interval is built. Both interval values are clamped
                // with coerceAtLeast(0L), so an uploadPeriodInSeconds of -3 becomes 0 and a value
                // of 5 stays 5.
                ArgumentChecks.requireNonNull(computationScheduler, "scheduler is null")
                // A fixed-interval tick is combined with the incoming event stream
                val trigger = IntervalOperator(5L.coerceAtLeast(0L), timeout.coerceAtLeast(0L), unit, computationScheduler)
                val eventDynamicObservable = PublisherWrapper(trigger)
                // Events are taken from the shared topic as a flowable built with the DROP
                // overflow strategy. AnalyticsBufferOperator then groups them, using the mapper
                // built on the next line.
                val events = EventSink.topic.toFlowable(OverflowStrategy.DROP)
                val eventMapper = androidx.window.embedding.f(ForceTriggerLogger.eventMapper, 2)
                val buffered = AnalyticsBufferOperator(events, eventMapper)
                // CombineOperator receives its two sources through arrayOf, so the combiner built
                // around DispatchLogger(engine) is adapted to an array function.
                val eventFilter = FunctionAdapters.toArrayFunction(u0_2(DispatchLogger(engine), 2))
                val eventFiller = AnalyticsObservable.BUFFER_SIZE
                // The same buffer size is passed to the combine step and to both numeric arguments
                // of flatMap below.
                ArgumentChecks.verifyPositive(eventFiller, "bufferSize")
                val combined = CombineOperator(arrayOf(eventDynamicObservable, buffered), eventFilter, eventFiller)
                val dispatchable = combined.flatMap(
                        androidx.media3.exoplayer.trackselection.d(ThrowableWrapperWithCause(engine, 0), 1),
                        eventFiller,
                        eventFiller
                )
                val dispatchLogger = FunctionAdapters.EMPTY_CONSUMER
                val errorLogger = FunctionAdapters.ERROR_CONSUMER
                val topicSubscriber = CallbackSubscriber(dispatchLogger, errorLogger)
                // Subscribing starts the flow. Values go to an empty consumer and errors go to the
                // error consumer. The subscriber is then added to engine.dispatcher, so the engine
                // keeps a reference to it.
                dispatchable.subscribe(topicSubscriber)
                engine.dispatcher.add(topicSubscriber)
                AppLogger.log("UploadEventDaemon started!!")
                // The report is sent only after the subscription is in place. The argument is
                // reported under the startUploadDelayInSecond key and must be a non-null Long, or
                // the cast throws while the pipeline is already running.
                ErrorLogHolder.registry.getInstance().report(ErrorCode.STATE_START_WORK, mapOf(Pair("startUploadDelayInSecond", argument as Long)))
            }

            3 -> l2_2.u(target as AppLovinNativeAdLoadListener, argument as AppLovinError)
            4 -> com.applovin.impl.mediation.h.n(target as com.applovin.impl.mediation.h, argument as Activity)
            5 -> ImageViewUtils.c(argument as Uri, target as ImageView)
            6 -> AFi1cSDK.a(target as AFi1cSDK, argument as Context)
            7 -> FacebookSdk.d(target as Context, argument as String)
            8 -> {
                val firebaseMessaging = target as FirebaseMessaging
                val completionSource = argument as TaskCompletionSource<Void?>
                // Any exception from the await, the store lookup or the token read is caught and
                // handed to the completion source. Its task therefore always ends with either a
                // result or a failure.
                try {
                    val firebaseInstallationId = firebaseMessaging.d
                    val extras = Bundle()
                    extras.putString("delete", "1")
                    // Tasks.await blocks the running thread until the delete request, marked by
                    // the delete=1 extra, finishes. This branch therefore has to run off the main
                    // thread.
                    Tasks.await(firebaseInstallationId.a(firebaseInstallationId.c(w_2.c(firebaseInstallationId.a), "*", extras)))
                    val store = FirebaseMessaging.e(firebaseMessaging.c)
                    val token = firebaseMessaging.f()
                    val firebaseInstallationIdentifier = w_2.c(firebaseMessaging.a)
                    // The key is built and removed while the store's lock is held. commit() is
                    // called before the lock is released, so other code locking the same store
                    // cannot interleave with this removal.
                    synchronized(store) {
                        val newKey = h0_2.a(token, firebaseInstallationIdentifier)
                        val editor = store.a.edit()
                        editor.remove(newKey)
                        editor.commit()
                    }
                    // The source is completed with null only after the remote delete has been
                    // awaited and the local key removed.
                    completionSource.setResult(null)
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }

            9 -> b7_2.c(target as b7_2, argument as IronSourceError)
            10 -> gl_2.s(target as gl_2, argument as LevelPlayAdSize)
            11 -> jl_2.q(target as jl_2, argument as LevelPlayReward)
            12 -> jv.f(target as jv, argument as kp)
            13 -> sl_2.k(target as sl_2, argument as LevelPlayAdInfo)
            14 -> SmaatoSdkRepository.p(target as Consumer<*>, argument as Throwable)
            15 -> VungleInternal.a(target as BidTokenCallback, argument as BidTokenPayload)
            16 -> {
                val mediaSource = target as com.google.android.exoplayer2.source.k
                val windowInfo = argument as SeekInfo
                // -9223372036854775807L marks an unset duration
                mediaSource.z = if (mediaSource.s != null) SeekInfo.Unseekable(-9223372036854775807L) else windowInfo
                // A always copies the window duration, even when z was replaced with the
                // unseekable info above.
                mediaSource.A = windowInfo.getDurationUs()
                // B is true only when G is false and the window reports the unset duration. For
                // example, G false with a duration of -9223372036854775807 gives B true and C 7,
                // while any known duration gives B false and C 1.
                mediaSource.B = !mediaSource.G && windowInfo.getDurationUs() == -9223372036854775807L
                mediaSource.C = if (mediaSource.B) 7 else 1
                val timeline = mediaSource.A
                val isSeekable = windowInfo.isSeekable()
                val isDynamic = mediaSource.B
                // Seekability is read from windowInfo rather than from z, so a non-null s does not
                // change the value passed here.
                mediaSource.h.q(timeline, isSeekable, isDynamic)
                // l() runs after every field above has been assigned, so it sees the updated
                // values.
                if (!mediaSource.w) {
                    mediaSource.l()
                }
            }

            17 -> {
                val audioTrack = target as AudioTrack
                val audioTrackReleaseMessage = argument as ReleaseCondition
                // flush() runs before release(). The finally block runs even if either call
                // throws, so waiters are signalled and the pending count drops in every case.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The release condition is signalled before the lock is taken, so waiters do
                    // not depend on the executor bookkeeping.
                    audioTrackReleaseMessage.signal()
                    // The shared release executor is shut down once no release is pending
                    synchronized(DefaultAudioSink.d0) {
                        if (--DefaultAudioSink.f0 == 0) {
                            DefaultAudioSink.e0.shutdown()
                            DefaultAudioSink.e0 = null
                        }
                    }
                }
            }

            18 -> LevelPlayNativeAd.d(target as LevelPlayNativeAd, argument as AdInfo)
            19 -> AudioRendererEventListener.EventDispatcher.j(target as AudioRendererEventListener.EventDispatcher, argument as Exception)
            20 -> DownloadHelper.b(target as DownloadHelper, argument as IOException)
            21 -> io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.j(
                    target as io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher,
                    argument as VideoSize
            )
            22 -> AdView.n(target as AdView, argument as io.bidmachine.rendering.model.Error)
            // In codes 23 to 26, the argument is a completion source or a result object and is
            // passed unchanged to the plugin helper.
            23 -> FlutterFirebasePluginRegistry.b(target as PluginResultPayload, argument as TaskCompletionSource<Any?>)
            24 -> FlutterFirebaseCrashlyticsPlugin.b(target as FlutterFirebaseCrashlyticsPlugin, argument as TaskCompletionSource<Any?>)
            25 -> FlutterFirebaseFirestorePlugin.s(target as Boolean, argument as GeneratedAndroidFirebaseFirestore.Result<*>)
            26 -> FlutterFirebasePerformancePlugin.a(target as MethodCall, argument as TaskCompletionSource<Any?>)
            27 -> {
                val databaseErrorListener = target as ListCallback
                // The callback's own request key is passed together with the list. Any List is
                // accepted, whatever its element type.
                databaseErrorListener.handler.onResult(databaseErrorListener.requestKey, argument as List<*>)
            }

            // Code 28 is the last numbered branch. Any other value, including negatives, reaches
            // the final branch, which treats target as a function with a receiver and casts
            // argument to ca_2.
            28 -> B1.x(target as B1, argument as AdMetaInfo)
            else -> ca_2.a(target as Any?.() -> Unit, argument as ca_2)
        }
    }
}
