/*
 * Adapts a single target object to many callback interfaces, with an integer kind choosing the
 * branch wherever one interface method serves several uses. Each override casts target, and
 * usually the argument, to the type its kind implies and passes them to a static helper or a
 * method on target; a mismatched pair fails at the cast with ClassCastException. createInstance,
 * invoke, onMessage and test branch on kind, and every kind not named falls to the else branch.
 * The remaining overrides ignore kind. No state is kept beyond the two fields, which are set once
 * in the constructor.
 */
package app.dispatch

import android.net.Uri
import android.util.Pair
import androidx.arch.core.util.Function
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.extractor.text.CuesWithTiming
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPairRule
import androidx.window.extensions.core.util.function.Predicate
import app.lifecycle.NonEmptyListPredicate
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.ironsource.a0_2
import com.ironsource.c0_2
import com.ironsource.g0_2
import com.ironsource.jn_2
import com.ironsource.z_2
import com.smaato.sdk.core.network.ConnectionStatusWatcher
import com.smaato.sdk.core.network.NetworkStateMonitor
import components.DependencyContainer
import components.InstanceFactory
import components.QualifiedType
import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.GdprHelper
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.mkv.MatroskaExtractor
import io.bidmachine.media3.extractor.text.SubtitleParser
import io.bidmachine.util.Executable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$MultiFactorTotpHostApi$_CC`
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.googlesignin.`Messages$GoogleSignInApi$_CC`
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager
import io.flutter.plugins.webviewflutter.PigeonApiJavaScriptChannel
import io.flutter.plugins.webviewflutter.PigeonApiSslError
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import io.flutter.plugins.webviewflutter.PigeonApiWebStorage
import org.json.JSONArray
import reactive.ValuePredicate

/**
 * Single callback object for many listener interfaces; [kind] selects which call is forwarded to [target].
 */
class CallbackRouter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : InstanceFactory, ListenerSet.Event<Any?>, CacheWriter.ProgressListener, Consumer<CuesWithTiming?>,
    Predicate<Any?>,
    ValuePredicate,
    Function<Any?, Any?>,
    c0_2,
    ConnectionStatusWatcher.Callback,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    LazyValue<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TrackInfo>,
    ExtractorsFactory,
    Executable<Any?>,
    BasicMessageChannel.MessageHandler<Any?> {

    /**
     * Passes the request and options to the static m helper with the jn_2 target; the result may
     * be null.
     */
    override fun a(request: a0_2?, options: g0_2): z_2? {
        return jn_2.m(target as jn_2, request, options)
    }

    /**
     * Kind 0 asks RemoteConfigRegistrar to build an instance from the qualified type and the
     * container. Any other kind ignores the container and returns target itself, so every call
     * hands out the same object.
     */
    override fun createInstance(container: DependencyContainer): Any? {
        return when (kind) {
            0 -> RemoteConfigRegistrar.a(target as QualifiedType, container)
            else -> target
        }
    }

    /**
     * Passes the cues, which may be null, to method c on the a_2 target.
     */
    override fun accept(p0: CuesWithTiming?) {
        (target as com.google.common.collect.g_2.a_2).c(p0)
    }

    /**
     * The argument must be a JSONArray. It is handed with the native ad target to
     * AppLovinNativeAdImpl.x, and that call's value is returned.
     */
    override fun apply(t: Any?): Any? {
        return AppLovinNativeAdImpl.x(target as AppLovinNativeAdImpl, t as JSONArray)
    }

    /**
     * Casts the value to the controller type e and forwards it with the b_2 target to the p
     * helper.
     */
    override fun execute(o: Any?) {
        io.bidmachine.rendering.internal.controller.b_2.p(
            target as io.bidmachine.rendering.internal.controller.b_2,
            o as io.bidmachine.rendering.internal.controller.e
        )
    }

    /**
     * Builds the track info list for one renderer's track group from the selector parameters held
     * in target. group and tracks may be null and are passed through unchanged.
     */
    override fun create(
        rendererIndex: Int,
        group: TrackGroup?,
        tracks: IntArray?,
    ): List<DefaultTrackSelector.TrackInfo> {
        return DefaultTrackSelector.b(target as DefaultTrackSelector.Parameters, rendererIndex, group, tracks)
    }

    /**
     * The callback carries no data; it only hands the NetworkStateMonitor target to the static a
     * helper.
     */
    override fun onConnectionStateChanged() {
        NetworkStateMonitor.a(target as NetworkStateMonitor)
    }

    /**
     * Kind 1 notifies the Player.Listener argument with the state held in target. Every other kind
     * notifies the AnalyticsListener argument with the event time held in target.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            1 -> SimpleBasePlayer.T(target as SimpleBasePlayer.State, o as Player.Listener)
            else -> DefaultAnalyticsCollector.a(target as AnalyticsListener.EventTime, o as AnalyticsListener)
        }
    }

    /**
     * Kinds 16 to 27 each bind this handler to one Flutter host API, whose helper decodes message
     * and replies through reply. Any other kind is treated as the web storage API, so its target
     * must be a PigeonApiWebStorage.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            16 -> FirebaseAnalyticsHostApi.d(target as FirebaseAnalyticsHostApi, message, reply)
            17 -> `GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`.r(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply
            )
            18 -> `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.l(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply
            )
            19 -> `GeneratedAndroidFirebaseAuth$MultiFactorTotpHostApi$_CC`.d(
                target as GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi, message, reply
            )
            20 -> `Messages$GoogleSignInApi$_CC`.h(target as Messages.GoogleSignInApi, message, reply)
            21 -> io.flutter.plugins.sharedpreferences.a_2.c(
                target as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi, message, reply
            )
            22 -> SharedPreferencesAsyncApi.c(target as SharedPreferencesAsyncApi, message, reply)
            23 -> io.flutter.plugins.videoplayer.a_2.e(
                target as io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi, message, reply
            )
            24 -> PigeonApiCookieManager.Companion.b(target as PigeonApiCookieManager, message, reply)
            25 -> PigeonApiJavaScriptChannel.Companion.a(target as PigeonApiJavaScriptChannel, message, reply)
            26 -> PigeonApiSslError.Companion.b(target as PigeonApiSslError, message, reply)
            27 -> PigeonApiWebSettings.Companion.b(target as PigeonApiWebSettings, message, reply)
            else -> PigeonApiWebStorage.Companion.a(target as PigeonApiWebStorage, message, reply)
        }
    }

    /**
     * Hands the form error, possibly null, to GdprHelper together with the ConsentRequest target.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError?) {
        GdprHelper.c(target as ConsentRequest, formError)
    }

    /**
     * Computes the value through InternalAd.c on every call; this object caches nothing.
     */
    override fun get(): Any? {
        return InternalAd.c(target as InternalAd)
    }

    /**
     * The parameter shadows the field. Kind 5 tests a Pair against the split pair rule in
     * this.target. Any other kind runs the NonEmptyListPredicate in this.target and casts its
     * result to Boolean, which throws if that result is not a Boolean.
     */
    override fun test(target: Any?): Boolean {
        when (kind) {
            5 -> return EmbeddingAdapter.h(this.target as SplitPairRule, target as Pair<*, *>)
            else -> return (this.target as NonEmptyListPredicate).invoke(target) as Boolean
        }
    }

    /**
     * Forwards the three progress values unchanged to the ProgressiveDownloader target.
     */
    override fun onProgress(p0: Long, p1: Long, p2: Long) {
        ProgressiveDownloader.a(target as ProgressiveDownloader, p0, p1, p2)
    }

    /**
     * Builds Matroska extractors with the parser factory in target, so target must be a
     * SubtitleParser.Factory whenever this object serves as an ExtractorsFactory.
     */
    override fun createExtractors(): Array<Extractor?> {
        return MatroskaExtractor.a(target as SubtitleParser.Factory)
    }

    /**
     * This and the other ExtractorsFactory defaults below go through the static c helpers, each
     * given this instance.
     */
    override fun setSubtitleParserFactory(p0: SubtitleParser.Factory): ExtractorsFactory? {
        return io.bidmachine.media3.extractor.c.c(this, p0)
    }

    /**
     * Delegates to the shared a helper with this as the Executable.
     */
    override fun executeSafely(p0: Any?): Boolean {
        return io.bidmachine.util.a_2.a(this, p0)
    }

    override fun experimentalSetTextTrackTranscodingEnabled(p0: Boolean): ExtractorsFactory? {
        return io.bidmachine.media3.extractor.c.b(this, p0)
    }

    override fun createExtractors(p0: Uri?, p1: Map<String?, List<String?>?>?): Array<Extractor> {
        return io.bidmachine.media3.extractor.c.a(this, p0, p1)
    }
}
