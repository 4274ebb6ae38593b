/*
 * Routes one call from many unrelated callback interfaces to a fixed receiver. Each instance holds
 * a target object and an integer kind, and every override casts target, and usually the incoming
 * argument, to the type that call expects before handing both to a static helper or a method on
 * target. accept, invoke, get, onMessage and apply branch on kind, and any kind not named falls
 * into the else branch; the other overrides ignore kind. A cast throws ClassCastException when
 * target or the argument does not match the type its kind implies, so kind and target must be
 * paired consistently when the object is built. Only then and the default branch of apply hold
 * logic of their own.
 */
package app.dispatch

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.arch.core.util.Function
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.TsExtractor
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPlaceholderRule
import androidx.window.extensions.core.util.function.Predicate
import app.callbacks.CallbackRunnable
import app.lifecycle.ThrowableWrapperWithInitCause
import com.applovin.impl.v4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.AbtException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.ironsource.ue
import com.ironsource.ye
import com.renlarix.sdk.mraid.MraidAdRenderer
import com.renlarix.sdk.omid.viewtree.ViewTreeInspector
import com.tradplus.ads.base.common.TPDataCenter
import com.tradplus.ads.base.common.TPDataManager
import sessions.AdEventStreamHandler
import sessions.SessionEvents
import guru.core.analytics.impl.AnalyticsWorker
import io.bidmachine.ads.networks.adaptiverendering.d
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.extractor.text.CuesWithTiming
import io.bidmachine.media3.extractor.text.SubtitleExtractor
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.util.Executable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.d0_2
import io.flutter.plugins.firebase.storage.GeneratedAndroidFirebaseStorage
import io.flutter.plugins.firebase.storage.`GeneratedAndroidFirebaseStorage$FirebaseStorageHostApi$_CC`
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.googlesignin.`Messages$GoogleSignInApi$_CC`
import io.flutter.plugins.imagepicker.`Messages$ImagePickerApi$_CC`
import io.flutter.plugins.inapppurchase.`Messages$InAppPurchaseApi$_CC`
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import org.json.JSONException
import playback.ListenerSet2
import reactive.ValueConsumer
import reactive.ValueMapper
import transport.ValueTransformer
import video.VideoDimensions

/**
 * Single callback object for many listener interfaces; [kind] selects which call is forwarded to [target].
 */
class CallbackDispatcher2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Predicate<Any?>,
    ValueConsumer,
    ValueMapper,
    Function<Any?, Any?>,
    ye,
    RequirementsWatcher.Listener,
    ViewTreeInspector.ObstructionsChangeListener,
    BinarySearchSeeker.SeekTimestampConverter,
    Continuation<Any?, Any?>,
    TPDataCenter.OnTPNetworkTypeListener,
    ListenerSet.Event<Any?>,
    ListenerSet2.ListenerAction<Any?>,
    ValueTransformer,
    LazyValue<Any?>,
    ExtractorsFactory,
    Executable<Any?>,
    Consumer<Any?>,
    BasicMessageChannel.MessageHandler<Any?> {

    /**
     * Kind 7 hands the value to an AnalyticsWorker validate-events callback. Every other kind
     * treats target as a SubtitleExtractor and the value as CuesWithTiming, so a value of another
     * type throws at the cast.
     */
    override fun accept(o: Any?) {
        when (kind) {
            7 -> (target as AnalyticsWorker.ValidateEventsCallback).invoke(o)
            else -> SubtitleExtractor.a(target as SubtitleExtractor, o as CuesWithTiming)
        }
    }


    /**
     * Ignores kind: the value must be a String, which is passed with the MraidAdView target to
     * MraidAdView.e.
     */
    override fun execute(o: Any?) {
        MraidAdView.e(target as MraidAdView, o as String)
    }

    /**
     * Forwards the event unchanged, with target cast to v_2, to the static j helper.
     */
    override fun a(event: ue) {
        com.ironsource.sdk.controller.v_2.j(target as com.ironsource.sdk.controller.v_2, event)
    }

    /**
     * Here the argument is the listener being notified, while target carries the event data. Kinds
     * 1 and 2 pass a Player.Listener or AnalyticsListener to static helpers with the state or
     * event time held in target. Kind 13 passes field O of target to onAvailableCommandsChanged.
     * Every other kind reports target as the new video size.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            1 -> SimpleBasePlayer.k(target as SimpleBasePlayer.State, o as Player.Listener)
            2 -> DefaultAnalyticsCollector.z(target as AnalyticsListener.EventTime, o as AnalyticsListener)
            13 -> (o as com.google.android.exoplayer2.u_2.c)
                .onAvailableCommandsChanged((target as com.google.android.exoplayer2.j_2).O)
            else -> (o as com.google.android.exoplayer2.u_2.c).onVideoSizeChanged(target as VideoDimensions)
        }
    }

    /**
     * Kind 17 passes the view component type held in target to d. Any other kind asks
     * InternalGAMAd.a for the value, and nothing is cached in this object between calls.
     */
    override fun get(): Any? {
        return when (kind) {
            17 -> d(target as Rendering.Phase.ViewComponent.ViewComponentType)
            else -> InternalGAMAd.a(target as InternalGAMAd)
        }
    }

    /**
     * The list may be null and is passed through unchanged with the renderer target.
     */
    override fun onChanged(value: List<Any?>?) {
        MraidAdRenderer.a(target as MraidAdRenderer, value)
    }

    /**
     * Each kind from 21 to 28 binds this handler to one Flutter host API, and the matching helper
     * decodes message and answers through reply. Any other kind routes to the video player API, so
     * a handler built with an unlisted kind still needs an AndroidVideoPlayerApi target.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            21 -> FirebaseAnalyticsHostApi.v(target as FirebaseAnalyticsHostApi, message, reply)
            22 -> d0_2.b(target as GeneratedAndroidFirebaseAuth.GenerateInterfaces, message, reply)
            23 -> `GeneratedAndroidFirebaseStorage$FirebaseStorageHostApi$_CC`.h(
                target as GeneratedAndroidFirebaseStorage.FirebaseStorageHostApi, message, reply
            )
            24 -> `Messages$GoogleSignInApi$_CC`.d(target as Messages.GoogleSignInApi, message, reply)
            25 -> `Messages$ImagePickerApi$_CC`.c(
                target as io.flutter.plugins.imagepicker.Messages.ImagePickerApi, message, reply
            )
            26 -> `Messages$InAppPurchaseApi$_CC`.k(
                target as io.flutter.plugins.inapppurchase.Messages.InAppPurchaseApi, message, reply
            )
            27 -> io.flutter.plugins.pathprovider.a_2.f(
                target as io.flutter.plugins.pathprovider.Messages.PathProviderApi, message, reply
            )
            28 -> SharedPreferencesAsyncApi.e(target as SharedPreferencesAsyncApi, message, reply)
            else -> io.flutter.plugins.videoplayer.a_2.b(
                target as io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi, message, reply
            )
        }
    }

    /**
     * Passes the watcher and its state-change flags to the DownloadManager target without reading
     * them here.
     */
    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, stateChanges: Int) {
        DownloadManager.a(target as DownloadManager, requirementsWatcher, stateChanges)
    }

    /**
     * Forwards the network type result code unchanged to the TPDataManager target.
     */
    override fun onResult(result: Int) {
        TPDataManager.a(target as TPDataManager, result)
    }

    /**
     * Delegates to the static c helper, passing this factory itself together with the parser
     * factory.
     */
    override fun setSubtitleParserFactory(p0: SubtitleParser.Factory): ExtractorsFactory? {
        return androidx.media3.extractor.c.c(this, p0)
    }

    /**
     * Builds the extractor array from the SubtitleParser.Factory held in target, so target must be
     * that factory type whenever this object serves as an ExtractorsFactory.
     */
    override fun createExtractors(): Array<Extractor> {
        return TsExtractor.b(target as SubtitleParser.Factory)
    }

    /**
     * The parameter shadows the field, so this.target is the placeholder rule and target is the
     * Intent under test.
     */
    override fun test(target: Any?): Boolean {
        return EmbeddingAdapter.i(this.target as SplitPlaceholderRule, target as Intent)
    }

    /**
     * Converts a seek time in microseconds to a sample number using the FLAC stream metadata in
     * target, letting the binary search seeker work in sample positions.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    /**
     * Runs after an activation task. The returned Boolean reflects only the task's success; the
     * logged failures further down never change it to false.
     */
    override fun then(task: Task<Any?>): Any? {
        val remoteConfig = target as RemoteConfig
        val activated: Boolean
        if (task.isSuccessful) {
            val configStore = remoteConfig.configStore
            // The cached task is swapped for a completed task with a null result while holding the
            // store's monitor; the storage.clear() that follows runs outside that lock.
            synchronized(configStore) {
                configStore.cachedTask = Tasks.forResult(null)
            }
            configStore.storage.clear()
            // A null result is logged as an error and skips both the experiment update and the
            // rollout publish, yet activated still becomes true.
            val result = task.result as com.google.firebase.remoteconfig.internal.b_2?
            if (result != null) {
                val experiments = result.d
                val abTesting = remoteConfig.abTesting
                if (abTesting != null) {
                    // A JSON parse failure is logged as an error and an ABT update failure as a
                    // warning; neither stops the rollout publish below. When abTesting is null, no
                    // experiments are applied.
                    try {
                        abTesting.updateExperiments(RemoteConfig.parseExperiments(experiments))
                    } catch (e: JSONException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                    } catch (e: AbtException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }
                val rolloutsHandler = remoteConfig.rolloutsHandler
                try {
                    // One rollout state is built and shared by every subscriber, each getting a
                    // CallbackRunnable of kind 7. If building throws
                    // FirebaseRemoteConfigException, no subscriber is notified and only a warning
                    // is logged.
                    val rolloutsState = rolloutsHandler.stateFactory.build(result)
                    // Each subscriber is notified on the handler's executor.
                    for (subscriber in rolloutsHandler.subscribers) {
                        rolloutsHandler.executor.execute(CallbackRunnable(7, subscriber, rolloutsState))
                    }
                } catch (e: FirebaseRemoteConfigException) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
                        e
                    )
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }
            activated = true
        } else {
            activated = false
        }
        return activated
    }

    /**
     * Kind 8 runs the wrapper and casts its result to a nullable list. Kind 9 forwards to the b_2
     * helper with a v4_2 argument. Any other kind encodes an AdEventStreamHandler with the session
     * event encoder and returns the text as UTF-8 bytes.
     */
    override fun apply(t: Any?): Any? {
        return when (kind) {
            8 -> (target as ThrowableWrapperWithInitCause).invoke(t) as List<*>?
            9 -> com.applovin.impl.sdk.ad.b_2.d(target as com.applovin.impl.sdk.ad.b_2, t as v4_2)
            else -> {
                val adEventStreamHandler = t as AdEventStreamHandler
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(adEventStreamHandler)
                // This debug line is written on every encode, with a fixed event type in its text.
                Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
                encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Delegates to the shared a helper, passing this as the Executable.
     */
    override fun executeSafely(p0: Any?): Boolean {
        return io.bidmachine.util.a_2.a(this, p0)
    }

    /**
     * Like setSubtitleParserFactory, this goes through a static c helper with this instance; only
     * the no-argument createExtractors reads target.
     */
    override fun experimentalSetTextTrackTranscodingEnabled(p0: Boolean): ExtractorsFactory? {
        return androidx.media3.extractor.c.b(this, p0)
    }

    /**
     * The URI and response headers are passed as received, both possibly null, to the static a
     * helper with this instance.
     */
    override fun createExtractors(uri: Uri?, responseHeaders: Map<String?, List<String?>?>?): Array<Extractor> {
        return androidx.media3.extractor.c.a(this, uri, responseHeaders)
    }
}
