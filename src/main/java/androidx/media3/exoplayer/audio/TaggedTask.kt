/*
 * Holds a kind and two captured values and runs the matching handler when executed as a Runnable.
 * run switches on kind, casts target and argument, and calls the handler. A few cases are written
 * inline, such as the reachability check that decides whether the remote store restarts its
 * streams and the timestamped run in kind 19. Kinds 0 to 20 are listed, and any other kind ends in
 * the ConstraintTrackingWorker branch.
 */
package androidx.media3.exoplayer.audio

import android.app.ApplicationExitInfo
import android.content.Context
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.room.TransactionExecutor
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.applovin.impl.adview.g_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r1_2
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.C0
import com.inmobi.media.M0
import com.inmobi.media.o1_2
import com.inmobi.media.t3_2
import com.inmobi.media.u0_2
import com.inmobi.media.x7_2
import com.ironsource.hd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.sq
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker
import com.unity3d.mediation.LevelPlayAdInfo
import com.vungle.ads.internal.util.ImageLoader
import fa.b0_2
import fa.s_2
import java.util.Date
import kotlin.jvm.functions.Function2
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId
import v7.q_2

/** Runs the task selected by [kind] with [target] and [argument]. */
class TaggedTask(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> AudioRendererEventListener.EventDispatcher.i(
                target as AudioRendererEventListener.EventDispatcher,
                argument as AudioSink.AudioTrackConfig
            )
            1 -> DownloadHelper.e(target as DownloadHelper, argument as DownloadHelper.Callback)
            // Kind 2 reverses the usual order: target is the Runnable and argument is the
            // TransactionExecutor.
            2 -> TransactionExecutor.a(target as Runnable, argument as TransactionExecutor)
            3 -> MaxFullscreenAdImpl.h(target as MaxFullscreenAdImpl, argument as String)
            4 -> r1_2.m(target as g_2, argument as Runnable)
            5 -> InAppPurchaseAutoLogger.c(target as InAppPurchaseUtils.BillingClientVersion, argument as Context)
            6 -> hd.b(target as hd, argument as LevelPlayAdInfo)
            7 -> sq.c(target as sq, argument as IronSourceError)
            8 -> (target as MolocoUnityLoadCallback).onAdLoadSuccess(argument as String)
            9 -> VastBeaconTracker.a(target as VastBeaconTracker, argument as Set<*>)
            // Kind 10 allows a null target string and passes a two-argument callback.
            10 -> ImageLoader.b(target as String?, argument as Function2<Any?, Any?, Unit>)
            11 -> {
                // Kind 11 removes the argument from the collection held at owner.j.c.
                val owner = target as s_2
                owner.j.c.remove(argument as ca.k)
            }
            // Kind 12 passes the released decoder's name to r, reached through the outer instance
            // of b.
            12 -> (target as g4.i_2).b.`this$0`.r.onAudioDecoderReleased(argument as String)
            13 -> io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.g(
                target as io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher,
                argument as String
            )
            14 -> M0.a(target as M0, argument as ApplicationExitInfo)
            15 -> o1_2.a(target as o1_2, argument as AdMetaInfo)
            // Kind 16 takes a nullable Int as the target and passes it with the context.
            16 -> t3_2.a(target as Int?, argument as Context)
            17 -> u0_2.a(target as x7_2, argument as C0)
            // Kind 18 compares the new reachability with the tracked state, and h_3 must also be
            // true for any restart.
            18 -> {
                val store = target as com.google.firebase.firestore.remote.k
                val reachable = argument as la.f
                val isReachable = reachable == la.f.REACHABLE
                val stateTracker = store.g
                // Streams restart only when the new reachability contradicts the current online state.
                if ((!isReachable || stateTracker.a != b0_2.ONLINE) &&
                    (reachable != la.f.UNREACHABLE || stateTracker.a != b0_2.OFFLINE) &&
                    store.h_3
                ) {
                    // For example, REACHABLE while the tracker is OFFLINE restarts, as does
                    // UNREACHABLE while ONLINE; REACHABLE while ONLINE, or UNREACHABLE while
                    // OFFLINE, does nothing.
                    ma.m_2.a("RemoteStore", "Restarting streams for network reachability change.")
                    // Clearing h_3 first means later changes skip the restart until h_3 is true
                    // again.
                    store.h_3 = false
                    store.a()
                    // With the state at UNKNOWN, neither no-restart case can match, so the next
                    // change restarts again once h_3 allows it.
                    stateTracker.c(b0_2.UNKNOWN)
                    store.j.b()
                    store.i.b()
                    store.b()
                }
            }
            // Kind 19 stamps owner.g with the current time in epoch milliseconds before running
            // the argument, so g holds the start time and is set even if the run throws.
            19 -> {
                val owner = target as ma.i_2
                owner.g = Date().time
                (argument as Runnable).run()
            }
            // Kind 20 hands the listener to the advertising-id helper; any other kind goes to the
            // worker branch with a q_2 argument.
            20 -> HyBidAdvertisingId.b(target as HyBidAdvertisingId, argument as HyBidAdvertisingId.Listener)
            else -> ConstraintTrackingWorker.c(target as ConstraintTrackingWorker, argument as q_2)
        }
    }
}
