/*
 * Packs many unrelated single-method callback interfaces into one class that holds a captured
 * target and an integer kind. Each interface method casts target to the type that callback expects
 * and forwards to that object or to a static helper. Methods shared by several interfaces (apply,
 * invoke, onMessage) switch on kind, and any kind not listed falls to the else branch. No state is
 * kept beyond the two constructor values, so a target and kind that don't match only fail, with a
 * ClassCastException, when the callback fires. Only subscribe has real logic: it prunes expired
 * analytics events, updates the deletion counters, reports them and emits the delete result.
 */
package androidx.media3.exoplayer.trackselection

import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView

import androidx.arch.core.util.Function
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.media3.common.TrackGroup
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat

import com.applovin.impl.v4_2
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.ads.mediation.amazon.AmazonBidSignalCollector
import com.google.android.exoplayer2.u_2
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.ironsource.a0_2
import com.ironsource.c0_2
import com.ironsource.g0_2
import com.ironsource.k6_2
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import crashlytics.NativeComponent
import crashlytics.NativeComponentProxy

import dropdown.DropdownHelper
import dropdown.DropdownIconDelegate

import flow.AnalyticsFlowable

import functions.TransformFunction

import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.impl.EventEngine
import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.GdprHelper

import inject.ProviderValue
import inject.ValueProvider

import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.common.MediaMetadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.nativead.NativeAdObject
import io.bidmachine.util.SafeExecutable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$MultiFactorUserHostApi$_CC`
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.core.`GeneratedAndroidFirebaseCore$FirebaseAppHostApi$_CC`
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.storage.GeneratedAndroidFirebaseStorage
import io.flutter.plugins.firebase.storage.`GeneratedAndroidFirebaseStorage$FirebaseStorageHostApi$_CC`
import io.flutter.plugins.sharedpreferences.Messages
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings

import java.io.IOException

import kotlin.Pair
import kotlin.collections.m0_2

import listeners.ListenerSet2

import logging.AppLogger

import mapping.ValueMapper

import mediaload.LoadData
import mediaload.LoadInfo

import mediasource.EventArgs

import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity
import net.pubnative.lite.sdk.vpaid.CloseButtonListener

import playback.PlaybackInfo

import reporting.ErrorCode
import reporting.ErrorLogHolder

import stats.EventCounters

import stream.Emitter
import stream.OnSubscribe

import timing.ServerClock

// Shared callback object; [kind] selects which captured [target] a callback is forwarded to.
class CallbackAdapter(val target: Any?, val kind: Int) :
    DefaultTrackSelector.TrackInfo.Factory<Nothing>, TransformFunction, OnSubscribe,
    Function<Any?, Any?>, LoginClient.OnCompletedListener, c0_2, WebViewCompat.WebMessageListener,
    ListenerSet2.ListenerAction, ValueProvider.ValueCallback2, UserMessagingPlatform.OnConsentFormLoadFailureListener,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, LazyValue, ListenerSet.Event<Any?>, SafeExecutable,
    BasicMessageChannel.MessageHandler<Any?>, AmazonBidSignalCollector.c, CloseButtonListener {

    /**
     * Keeps only loadData as target, paired with kind 10, the kind that invoke routes to
     * EventArgs.onLoadData on each listener; the other arguments are not stored.
     */
    constructor(
        dispatcher: EventArgs.Dispatcher,
        loadInfo: LoadInfo,
        loadData: LoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) : this(loadData, 10)

    /**
     * Target must be a k6_2; it is passed with both arguments to the static k6_2.m, whose result
     * is returned unchanged.
     */
    override fun a(s: a0_2, l1: g0_2): com.ironsource.z_2 {
        return k6_2.m(
            this.target as k6_2,
            s,
            l1
        )
    }

    /**
     * Kind 1 delegates to the ValueMapper; every other kind treats target as b_2 and obj as v4_2,
     * so any other argument type throws ClassCastException.
     */
    override fun apply(obj: Any?): Any? {
        return when (this.kind) {
            1 -> (this.target as ValueMapper).invoke(obj)
            else -> com.applovin.impl.sdk.ad.b_2.g(
                this.target as com.applovin.impl.sdk.ad.b_2,
                obj as v4_2
            )
        }
    }

    /**
     * The cast to List<Nothing> is unchecked: at runtime only the List type is checked, because
     * element types are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(rendererIndex: Int, trackGroup: TrackGroup?, formatSupport: IntArray?): List<Nothing> {
        // Target must be the DefaultTrackSelector.Parameters; rendererIndex, trackGroup and
        // formatSupport pass through as given, nulls included.
        return DefaultTrackSelector.a(
            this.target as DefaultTrackSelector.Parameters,
            rendererIndex,
            trackGroup,
            formatSupport
        ) as List<Nothing>
    }

    /**
     * Target must be the NativeComponentProxy that waits for the native component.
     */
    override fun onComponentAvailable(providerValue: ProviderValue) {
        val proxy = this.target as NativeComponentProxy
        // Logs only when DEBUG (3) is enabled for the tag, so with normal log levels nothing is
        // written.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // A null or non-NativeComponent value throws here, before the proxy's slot is set, so the
        // slot keeps its previous value.
        val nativeComponent = providerValue.get() as NativeComponent
        proxy.availableComponent.set(nativeComponent)
    }

    /**
     * Passes this adapter itself, not target, to the static helper; executeSafely and onThrows do
     * the same.
     */
    override fun execute(obj: Any?) {
        io.bidmachine.util.b_2.a(this, obj)
    }

    override fun executeSafely(obj: Any?): Boolean {
        return io.bidmachine.util.a_2.a(this, obj)
    }

    /**
     * Computed anew by VisibilityTrackerImpl.b from the target View on every get call; nothing is
     * cached here.
     */
    override fun get(): Any? {
        return VisibilityTrackerImpl.b(
            this.target as View
        )
    }

    /**
     * obj is the listener being notified and target is the event data captured when the adapter
     * was built, so one adapter serves every listener of a dispatch.
     */
    override fun invoke(obj: Any?) {
        when (this.kind) {
            // Kind 7 hands the listener the playbackError held in the PlaybackInfo target.
            7 -> (obj as u_2.c).onPlayerErrorChanged(
                (this.target as PlaybackInfo).playbackError
            )
            10 -> (obj as EventArgs).onLoadData(
                this.target as LoadData
            )
            // Kinds 13 and 14 hand the captured state or metadata and the listener to static
            // SimpleBasePlayer helpers.
            13 -> SimpleBasePlayer.A(
                this.target as SimpleBasePlayer.State,
                obj as Player.Listener
            )
            14 -> SimpleBasePlayer.g0(
                this.target as MediaMetadata,
                obj as Player.Listener
            )
            else -> DefaultAnalyticsCollector.O(
                this.target as AnalyticsListener.EventTime,
                obj as AnalyticsListener
            )
        }
    }

    /**
     * Target must be the VastInterstitialActivity that registered this listener.
     */
    override fun onCloseButtonVisible() {
        VastInterstitialActivity.c(
            this.target as VastInterstitialActivity
        )
    }

    /**
     * The login result goes unchanged to LoginFragment.c together with the fragment held as
     * target.
     */
    override fun onCompleted(result: LoginClient.Result) {
        LoginFragment.c(
            this.target as LoginFragment,
            result
        )
    }

    /**
     * Target must be a ConsentRequest; the form error goes to GdprHelper.e with it.
     */
    override fun onConsentFormLoadFailure(formError: FormError) {
        GdprHelper.e(
            this.target as ConsentRequest,
            formError
        )
    }

    /**
     * obj is cast to a nullable Boolean, so null passes through while any other type throws.
     */
    override fun onExecute(obj: Any?) {
        NativeAdObject.a(
            this.target as NativeAdObject,
            obj as Boolean?
        )
    }

    /**
     * Kinds 17 to 26 select a host API; every other kind is handled as PigeonApiWebSettings, so a
     * wrong kind fails at the cast instead of being ignored.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (this.kind) {
            17 -> FirebaseAnalyticsHostApi.Companion.o(
                this.target as FirebaseAnalyticsHostApi,
                message,
                reply
            )
            18 -> `GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`.v(
                this.target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi,
                message,
                reply
            )
            19 -> `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.e(
                this.target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi,
                message,
                reply
            )
            20 -> `GeneratedAndroidFirebaseAuth$MultiFactorUserHostApi$_CC`.d(
                this.target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi,
                message,
                reply
            )
            21 -> `GeneratedAndroidFirebaseCore$FirebaseAppHostApi$_CC`.d(
                this.target as GeneratedAndroidFirebaseCore.FirebaseAppHostApi,
                message,
                reply
            )
            22 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.t(
                this.target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi,
                message,
                reply
            )
            23 -> `GeneratedAndroidFirebaseStorage$FirebaseStorageHostApi$_CC`.q(
                this.target as GeneratedAndroidFirebaseStorage.FirebaseStorageHostApi,
                message,
                reply
            )
            24 -> io.flutter.plugins.sharedpreferences.a_2.h(
                this.target as Messages.SharedPreferencesApi,
                message,
                reply
            )
            25 -> SharedPreferencesAsyncApi.Companion.b(
                this.target as SharedPreferencesAsyncApi,
                message,
                reply
            )
            26 -> io.flutter.plugins.videoplayer.a_2.j(
                this.target as io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi,
                message,
                reply
            )
            else -> PigeonApiWebSettings.Companion.g(
                this.target as PigeonApiWebSettings,
                message,
                reply
            )
        }
    }

    /**
     * All five arguments are passed unchanged to the bridge held as target.
     */
    override fun onPostMessage(
        webView: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy
    ) {
        (this.target as WebViewBridgeInterface).onHandleCallback(
            webView,
            message,
            sourceOrigin,
            isMainFrame,
            replyProxy
        )
    }

    override fun onThrows(th: Throwable) {
        io.bidmachine.util.b_2.b(this, th)
    }

    /**
     * Target must be the DropdownIconDelegate whose end icon this adjusts.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val delegate = this.target as DropdownIconDelegate
        val autoCompleteTextView: AutoCompleteTextView? = delegate.autoCompleteTextView
        // Returns early with no text view or with an editable one, leaving the icon's
        // accessibility as it was.
        if (autoCompleteTextView == null || DropdownHelper.isEditable(autoCompleteTextView)) {
            return
        }
        // When touch exploration is on, the icon is set to IMPORTANT_FOR_ACCESSIBILITY_NO (2),
        // otherwise to YES (1).
        ViewCompat.setImportantForAccessibility(delegate.endIconView, if (enabled) 2 else 1)
    }

    override fun subscribe(emitter: Emitter) {
        val engine = this.target as EventEngine

        // A positive offset means the clock is synced against elapsed realtime.
        val timeOffset = ServerClock.elapsedOffset
        // Without a positive offset, the wall clock is used instead, so expiry follows the
        // device's own time.
        val currentTimeMillis = if (timeOffset > 0) {
            SystemClock.elapsedRealtime() + timeOffset
        } else {
            System.currentTimeMillis()
        }
        // limit counts days of 86,400,000 ms each; for example limit 7 at time 1,000,000,000 gives
        // 1,000,000,000 − 604,800,000 = 395,200,000, and events older than that are deleted.
        val expireBefore = currentTimeMillis - (engine.limit * 86400000)
        AppLogger.debug("validateEvents $currentTimeMillis $expireBefore ${engine.limit}")
        // The database must be created before subscription; a null instance throws
        // NullPointerException here.
        val database = GuruAnalyticsDatabase.instance!!
        val expiredResult = database.eventDao().deleteExpired(expireBefore)
        // The second element of the pair returned by deleteExpired carries the number of deleted
        // rows.
        val expiredCount = (expiredResult.second as Number).toInt()

        // Counters and the report are updated only when rows were deleted; the result is emitted
        // in every case, including zero.
        if (expiredCount > 0) {
            // A missing stored total counts as 0; for example a stored 5 plus 3 expired writes 8
            // to the preference and to pendingCount, and deletedCount grows by 3.
            val existingEntities = engine.getPreferences().allDeleteCount ?: 0
            val totalDeletedCount = existingEntities + expiredCount
            engine.getPreferences().allDeleteCount = totalDeletedCount
            EventCounters.pendingCount = totalDeletedCount
            EventCounters.deletedCount += expiredCount
            val reportingValues = Pair("expiredCount", expiredResult.second)
            val reportingValues2 = Pair("allDeleteCount", engine.getPreferences().allDeleteCount)
            // The report carries the expired count and the total re-read from the preferences
            // after the update.
            val params = m0_2.h(reportingValues, reportingValues2)
            ErrorLogHolder.instance.report(ErrorCode.DELETE_EXPIRED, params)
        }

        (emitter as AnalyticsFlowable.FlowEmitter).emit(expiredResult)
    }

    /**
     * The signal string is forwarded to the SignalCallbacks target's onSuccess; this a differs
     * from the earlier one by its single String parameter.
     */
    override fun a(s: String) {
        (this.target as SignalCallbacks).onSuccess(s)
    }
}
