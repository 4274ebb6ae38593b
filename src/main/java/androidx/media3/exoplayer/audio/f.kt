/*
 * Runs one of 29 deferred calls, chosen by an integer code fixed at construction, so one Runnable
 * class can be scheduled wherever a Runnable is accepted. The constructor stores the code, a
 * receiver and a payload. run() casts both objects to the types its branch expects and calls the
 * matching target, usually a static helper that takes the receiver and then the payload. A code
 * paired with the wrong objects fails only when run() executes, with a ClassCastException or a
 * null-cast failure. A few branches do their work inline: completing a task, deduplicating a
 * crash-report string, and applying query target changes to local reference sets.
 */
package androidx.media3.exoplayer.audio

import android.content.Context
import android.net.Uri
import androidx.profileinstaller.ProfileInstallerInitializer
import calls.MethodCallResult
import com.amazon.device.ads.DTBAdMRAIDController
import com.applovin.impl.a3_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.r_2
import com.applovin.impl.y4_2
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.inmobi.media.C0
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.cm_2
import com.ironsource.ds
import com.ironsource.hj_2
import com.ironsource.jl_2
import com.ironsource.or
import com.ironsource.sdk.controller.v_2
import com.ironsource.ur
import com.ironsource.vj_2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.MolocoAd
import com.smaato.sdk.video.vast.tracking.VastErrorTracker
import com.unity3d.mediation.LevelPlayAdError
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.flutter.plugins.firebase.storage.FlutterFirebaseStoragePlugin
import model.DocKey
import org.json.JSONObject
import reporting.ExceptionRecorder
import results.CursorResultBuilder
import sinks.AudioSinkErrorTask
import store.DocChange
import store.EventSource
import store.FirestoreUtil
import store.ListenTarget
import store.TargetChange
import support.AssertUtil

/**
 * 按 opcode 把 receiver 与 payload 转发给对应的目标方法。
 */
class f(
    @JvmField val opcode: Int,
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
) : Runnable {
    /**
     * The casts to TaskCompletionSource<Any?> and ArrayList<TargetChange> cannot check their type
     * arguments at run time, so a list holding other element types fails only when its elements
     * are cast inside the loop.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Codes 0 to 28 are matched explicitly. Every other value, including negative ones, falls
        // to the else branch, which requires a C0 receiver and a JSONObject payload.
        when (opcode) {
            0 -> AudioRendererEventListener.EventDispatcher.g(receiver as AudioRendererEventListener.EventDispatcher, payload as Exception)
            1 -> ProfileInstallerInitializer.a(receiver as ProfileInstallerInitializer, payload as Context)
            2 -> {
                val taskSource = payload as TaskCompletionSource<Any?>
                val firestore = receiver as FirebaseFirestore
                // Only a FirebaseFirestoreException is handed to the task. Any other throwable
                // leaves run() and does not complete taskSource.
                try {
                    val firestoreClient = firestore.b
                    val asyncQueue = firestore.c_3
                    val settingsSnapshot = firestore.d
                    // On success the task completes with null, because the caller only needs to
                    // know that execute returned.
                    FirestoreUtil.execute(firestoreClient, asyncQueue, settingsSnapshot)
                    taskSource.setResult(null)
                } catch (exception: FirebaseFirestoreException) {
                    taskSource.setException(exception)
                }
            }
            3 -> DTBAdMRAIDController.b(receiver as DTBAdMRAIDController, payload as String)
            4 -> l2_2.N(receiver as AppLovinAdDisplayListener, payload as AppLovinAd)
            5 -> MaxFullscreenAdImpl.f(receiver as MaxFullscreenAdImpl, payload as String)
            6 -> s3_2.f(receiver as s3_2, payload as String)
            7 -> com.applovin.impl.sdk.k.n(receiver as com.applovin.impl.sdk.k, payload as AppLovinSdkInitializationConfiguration)
            8 -> r_2.d(receiver as r_2, payload as List<*>)
            9 -> {
                val params = payload as a3_2
                y4_2.e(receiver as y4_2, params)
            }
            10 -> AppLovinAdapterAdViewListener.a(receiver as AppLovinAdapterAdViewListener, payload as AppLovinAd)
            // The receiver here is a BillingClientVersion rather than the logger, because the
            // static target takes the version first and then the context.
            11 -> InAppPurchaseAutoLogger.b(receiver as InAppPurchaseUtils.BillingClientVersion, payload as Context)
            // The banner ad is the receiver and the adapter is the payload, matching the target's
            // parameter order.
            12 -> PangleAdapter.h(receiver as PAGBannerAd, payload as PangleAdapter)
            13 -> cm_2.a(receiver as cm_2, payload as String)
            14 -> {
                val adHolder = receiver as ur
                val request = payload as or
                // The argument order is reversed here: the payload request goes first and the
                // receiver holder second.
                ds.h(request, adHolder)
            }
            15 -> hj_2.c(receiver as hj_2, payload as vj_2)
            16 -> jl_2.d(receiver as jl_2, payload as LevelPlayAdError)
            17 -> v_2.i(receiver as v_2, payload as String)
            18 -> {
                val callback = receiver as MolocoUnityShowCallback
                val ad = payload as MolocoAd
                // Only the ad's unit id reaches the callback, not the MolocoAd itself.
                callback.onAdHidden(ad.adUnitId)
            }
            19 -> VastErrorTracker.a(receiver as VastErrorTracker, payload as String)
            20 -> `DefaultAdLoader$fetchAdMetadata$1`.a(receiver as DefaultAdLoader, payload as Throwable)
            // This branch is an instance call on the builder, not a static helper.
            21 -> (receiver as CursorResultBuilder).append(payload as MethodCallResult)
            22 -> {
                val task = receiver as AudioSinkErrorTask
                val sink = task.callback
                // Follows the task's callback through its this$0 reference to r, then reports the
                // payload exception there as an audio codec error.
                sink.`this$0`.r.onAudioCodecError(payload as Exception)
            }
            23 -> {
                val recorder = receiver as ExceptionRecorder
                val crashedThread = payload as String
                val reportHolder = recorder.core.metadata
                // The comparison below uses the sanitized string, so two payloads that sanitize to
                // the same value count as equal.
                val str = keys.StringSanitizer.sanitize(1024, crashedThread)
                // Holding the lock on currentValue makes the compare and the set atomic. If two
                // runs carry the same string, only the first one reaches the submit.
                synchronized(reportHolder.currentValue) {
                    val cachedReference = reportHolder.currentValue.reference
                    if (str == cachedReference) {
                        // This return leaves run() entirely. For example, if the cached value is
                        // "main", a payload of "main" stops here, while "worker" is stored and
                        // triggers a submit.
                        return
                    }
                    reportHolder.currentValue.set(str, true)
                }
                // The submit happens after the lock is released, so the background work never runs
                // while currentValue is held.
                reportHolder.workers.background.submit(io.bidmachine.rendering.ad.fullscreen.a_2(reportHolder, 3))
            }
            24 -> {
                val source = receiver as EventSource
                val targetChanges = payload as ArrayList<TargetChange>
                // Target changes are applied in list order. Within each change, added keys are
                // handled first, then removed keys, then the current flag.
                for (targetChange in targetChanges) {
                    val targetChangeId = targetChange.targetId
                    val added = targetChange.added
                    val references = source.references
                    for (value in added) {
                        // Each added key is paired with this target's id, and the same pair goes
                        // into both documents and keys so the two collections stay in step.
                        val `val` = DocChange(value as DocKey, targetChangeId)
                        `val`?.let {
                            references.documents = references.documents.insert(it)
                            references.keys = references.keys.insert(it)
                        }
                    }
                    val removed = targetChange.removed
                    for (value2 in removed) {
                        // Every removed key is released from the key tracker before any of them is
                        // dropped from the two reference collections.
                        source.persistence.keyTracker().removeReference(value2 as DocKey)
                    }
                    for (value3 in removed) {
                        val doc = value3 as DocKey
                        val `val` = DocChange(doc, targetChangeId)
                        `val`?.let {
                            references.documents = references.documents.remove(it)
                            references.keys = references.keys.remove(it)
                        }
                    }
                    // Only targets not marked current get a new limbo-free version. The target
                    // must already be in source.targets, or checkState fails with a message naming
                    // the id.
                    if (!targetChange.current) {
                        val targetData = source.targets.get(targetChangeId)
                        AssertUtil.checkState(targetData != null, "Can't set limbo-free snapshot version for unknown target: %s", Integer.valueOf(targetChangeId))
                        val lastLimboFreeSnapshotVersion = targetData.lastLimboFreeSnapshotVersion
                        val snapshotVersion = targetData.snapshotVersion
                        val listenType = targetData.listenType
                        val listener = targetData.listener
                        val sequenceNumber = targetData.sequenceNumber
                        val resumeToken = targetData.resumeToken
                        val expectedCount = targetData.expectedCount
                        // Every field is copied from the old entry except the versions:
                        // lastLimboFreeSnapshotVersion is passed in both the fifth and sixth
                        // positions, and snapshotVersion stays third.
                        val fillIn = ListenTarget(listener, sequenceNumber, snapshotVersion, listenType, lastLimboFreeSnapshotVersion, lastLimboFreeSnapshotVersion, resumeToken, expectedCount)
                        // The in-memory entry is always replaced, but targetStore is written only
                        // when shouldPersist, comparing the old and new entries with a null
                        // change, returns true.
                        source.targets.put(targetChangeId, fillIn)
                        if (EventSource.shouldPersist(targetData, fillIn, null)) {
                            source.targetStore.update(fillIn)
                        }
                    }
                }
            }
            25 -> io.bidmachine.rendering.internal.adform.video.a_2.b_2.b(receiver as io.bidmachine.rendering.internal.adform.video.a_2, payload as Uri)
            26 -> {
                // In this branch and the next two, the task source goes to a plugin helper, and
                // run() itself never completes it.
                val source2 = payload as TaskCompletionSource<Any?>
                FlutterFirebaseAuthPlugin.p(receiver as FlutterFirebaseAuthPlugin, source2)
            }
            27 -> {
                val source3 = payload as TaskCompletionSource<Any?>
                FlutterFirebaseMessagingPlugin.j(receiver as FlutterFirebaseMessagingPlugin, source3)
            }
            28 -> {
                val source4 = payload as TaskCompletionSource<Any?>
                FlutterFirebaseStoragePlugin.b(receiver as FlutterFirebaseStoragePlugin, source4)
            }
            else -> C0.a(receiver as C0, payload as JSONObject)
        }
    }
}
