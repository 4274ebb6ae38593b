/*
 * Wraps a numbered task and its two captured values in a Runnable so it can be posted and run
 * later. run switches on kind, casts target and argument to the types each handler needs and calls
 * it. Kinds 0 to 28 are spelled out, and every larger or negative kind reaches the final branch.
 * Nothing is checked at construction, so casts and any failures happen on the thread that runs the
 * task.
 */
package androidx.media3.exoplayer.audio

import android.view.View
import android.webkit.WebView
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.device.ads.DTBAdMRAIDBannerController
import com.applovin.impl.b8_2
import com.applovin.impl.l2_2
import com.applovin.impl.t7_2
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.facebook.appevents.UserDataStore
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.D5
import com.inmobi.media.d1_2
import com.inmobi.media.tc_2
import com.ironsource.bv
import com.ironsource.hl_2
import com.ironsource.jl_2
import com.ironsource.kp
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.mu
import com.ironsource.sl_2
import com.ironsource.ul_2
import com.ironsource.yl_2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.ogury.ad.internal.v8_2
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import ia.l
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.flutter.plugin.common.MethodCall
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin
import java.lang.ref.WeakReference
import java.util.Collections
import ma.q_2
import w5.n_2

/** Runs the task selected by [kind] with [target] and [argument]. */
class TaggedRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // Kinds 0 and 1 hand decoder counters or a string to the audio and video event
            // dispatchers.
            0 -> AudioRendererEventListener.EventDispatcher.c(
                target as AudioRendererEventListener.EventDispatcher,
                argument as DecoderCounters
            )
            1 -> VideoRendererEventListener.EventDispatcher.i(
                target as VideoRendererEventListener.EventDispatcher,
                argument as String
            )
            // Kind 2 passes the array of strings to the invalidation client's handler.
            2 -> `MultiInstanceInvalidationClient$callback$1`.j(
                target as MultiInstanceInvalidationClient,
                argument as Array<String>
            )
            // Kind 3 queues the future in a while b is still null; otherwise it takes the future's
            // value with get and adds that to b.
            3 -> {
                val `object` = target as b9.m_2
                val future = argument as eb.b_2
                // The null check and the add run under the object's monitor, so code that also
                // synchronizes on it cannot change b between them, and the future lands in exactly
                // one place.
                synchronized(`object`) {
                    if (`object`.b == null) {
                        `object`.a.add(future)
                    } else {
                        `object`.b.add(future.get())
                    }
                }
            }
            4 -> ApsAsyncUtil.b(
                target as ApsAsyncUtil.ApsReturnRunnable,
                argument as ApsAsyncUtil.ApsExecutionListener
            )
            5 -> DTBAdMRAIDBannerController.u(target as DTBAdMRAIDBannerController, argument as View)
            6 -> b8_2.d(target as WebView, argument as String)
            7 -> l2_2.I(target as AppLovinBidTokenCollectionListener, argument as String)
            // Kind 8 passes the weak reference on without dereferencing it, so a cleared referent
            // is left to the handler.
            8 -> {
                val weakReference = argument as WeakReference<*>
                t7_2.a(target as t7_2, weakReference)
            }
            // Kind 9 allows both strings to be null.
            9 -> UserDataStore.b(target as String?, argument as String?)
            10 -> bv.k(target as bv, argument as Array<kp>)
            11 -> jl_2.n(target as jl_2, argument as LevelPlayAdInfo)
            12 -> mu.c(target as TestSuiteActivity, argument as LevelPlayBannerAdView?)
            13 -> sl_2.e(target as sl_2, argument as ul_2)
            14 -> yl_2.e(target as LevelPlayInitListener, argument as hl_2)
            // Kind 15 always reports a show failure with a fixed message, using the captured
            // string as the first argument.
            15 -> (target as MolocoUnityShowCallback).onAdShowFailed(
                argument as String,
                "Ad cannot be shown as it was not loaded"
            )
            16 -> LevelPlayNativeAd.f(target as LevelPlayNativeAd, argument as AdInfo)
            // Kind 17 merges the list from b.h() with the incoming list. q_2.g walks sorted copies
            // of both with the same comparator, the consumer that calls b.n, and the action built
            // by ha.k.
            17 -> {
                val source = target as ha.o
                val existing = source.b.h()
                val comparator = l.b
                val delegate = source.b
                val consumer = ma.f<l> { delegate.n(it) }
                val otherDelegate = source.b
                val action = ha.k(otherDelegate, 0)
                // Both sides are sorted with the same comparator before being merged.
                val sortedExisting = ArrayList(existing)
                // Sorting copies leaves the list from h() and the caller's list in their original
                // order; if l.b orders a before b before c, existing [c, a] and incoming [b] reach
                // q_2.g as [a, c] and [b].
                Collections.sort(sortedExisting, comparator)
                // The argument must really be an ArrayList, since any other list type fails this
                // cast.
                val sortedIncoming = ArrayList(argument as ArrayList<l>)
                Collections.sort(sortedIncoming, comparator)
                q_2.g(sortedExisting.iterator(), sortedIncoming.iterator(), comparator, consumer, action)
            }
            18 -> InMobiBanner.a(target as InMobiBanner, argument as kotlin.jvm.functions.Function0<Unit>)
            19 -> io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.d(
                target as io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher,
                argument as io.bidmachine.media3.exoplayer.audio.AudioSink.AudioTrackConfig
            )
            20 -> FullScreenAd.i(target as FullScreenAd, argument as io.bidmachine.rendering.model.Error)
            // Kinds 21 to 23 pass a TaskCompletionSource to a plugin handler; in kind 23 the
            // target is the MethodCall, not the plugin.
            21 -> {
                val completionSource = argument as TaskCompletionSource<Void>
                FirebaseRemoteConfigPlugin.a(target as FirebaseRemoteConfigPlugin, completionSource)
            }
            22 -> {
                val completionSource = argument as TaskCompletionSource<Void>
                FlutterFirebaseMessagingPlugin.d(target as FlutterFirebaseMessagingPlugin, completionSource)
            }
            23 -> {
                val completionSource = argument as TaskCompletionSource<Void>
                FlutterFirebasePerformancePlugin.h(target as MethodCall, completionSource)
            }
            24 -> D5.a(target as D5, argument as String)
            25 -> d1_2.b(target as com.inmobi.media.k, argument as String)
            26 -> tc_2.a(target as tc_2, argument as ByteArray)
            // Kind 27 unregisters the captured receiver through the target's a.
            27 -> (target as la.e).a.unregisterReceiver(argument as la.e.b_2)
            28 -> v8_2.a(target as v8_2, argument as kotlin.jvm.functions.Function1<Any?, Unit>)
            else -> {
                // Every kind above 28, and any negative kind, lands here; the argument goes to l
                // on r, reached through the outer instance of owner.b.
                val owner = target as n_2
                val player = owner.b.`this$0`
                player.r.l(argument as i4.e)
            }
        }
    }
}
