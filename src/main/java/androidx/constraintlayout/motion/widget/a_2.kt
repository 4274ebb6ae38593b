/*
 * Packs a numeric case selector and two untyped values into one Runnable, so a single class can
 * carry many unrelated deferred calls to whatever executor or handler runs it. The constructor
 * stores kind, target and argument unchanged. run switches on kind, casts target and argument to
 * the types that case expects, and either forwards them to one call or runs a short inline
 * routine. Cases share no state. If kind does not match the actual types, the mismatch surfaces
 * only when run executes, as a ClassCastException. Any kind not listed, including negative values,
 * falls to the last branch, which casts to WindowInsets and Context.
 */
package androidx.constraintlayout.motion.widget

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.room.QueryInterceptorDatabase
import androidx.work.impl.constraints.trackers.ConstraintTracker

import callbacks.EventCallback
import callbacks.EventHandler

import channel.MethodCallResult

import com.applovin.impl.l2_2
import com.applovin.impl.r1_2
import com.applovin.impl.sdk.k
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinPostbackListener
import com.applovin.sdk.AppLovinSdk
import com.appsflyer.internal.AFj1xSDK
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.u_2
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.C0
import com.inmobi.media.N1
import com.inmobi.media.P6
import com.inmobi.media.d8_2
import com.inmobi.media.t3_2
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.hj_2
import com.ironsource.jl_2
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.w5_2
import com.ironsource.wv
import com.ironsource.zl_2
import com.renlarix.sdk.RenlaRixOmniAd
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.MolocoAdError
import com.tp.adx.sdk.InnerNativeMgr
import com.tp.adx.sdk.bean.TPNativeInfo
import com.tp.adx.sdk.common.InnerTaskManager
import com.tp.adx.sdk.util.InnerLog
import com.tp.common.InnerImpressionUtils
import com.tp.vast.VastManager
import com.unity3d.mediation.LevelPlayAdError
import com.vungle.ads.internal.util.ImageLoader

import core.FirestoreClient
import core.ListenerRegistry
import core.QueryListener
import core.QueryView

import crash.ExceptionRecorder

import database.CursorHolder
import database.CursorResultBuilder

import events.SyncEvent

import app.ads.view.ImpressionTracker
import app.ads.view.ViewRunnable

import io.flutter.plugins.firebase.crashlytics.FlutterError
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin

import app.log.LogGate

import source.EventSource

import util.AssertUtil

import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds the values immutably, and JvmField exposes them as plain fields. Nothing is checked at
 * construction, so the creator must pair each kind with the target and argument types its branch
 * casts to.
 */
class a_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            // Most single-line cases only cast and forward. The order of the callee's parameters
            // follows its own signature: case 3 passes the list first and the tracker second.
            0 -> ViewTransition.a(target as ViewTransition, argument as Array<View>)
            1 -> AudioRendererEventListener.EventDispatcher.f(
                target as AudioRendererEventListener.EventDispatcher,
                argument as AudioSink.AudioTrackConfig
            )
            2 -> QueryInterceptorDatabase.a(target as QueryInterceptorDatabase, argument as String)
            3 -> ConstraintTracker.a(target as List<*>, argument as ConstraintTracker<*>)
            4 -> (target as EventHandler).handle(argument as EventCallback)
            5 -> l2_2.k(target as AppLovinPostbackListener, argument as String)
            6 -> l2_2.j(target as AppLovinAdClickListener, argument as AppLovinAd)
            7 -> r1_2.k(target as r1_2, argument as String)
            8 -> k.a(target as k, argument as AppLovinSdk.SdkInitializationListener)
            9 -> AFj1xSDK.a(target as AFj1xSDK, argument as Context)
            10 -> {
                // Target is the string and argument the bundle, but the callee takes them in the
                // opposite order, bundle first.
                val str = target as String
                val bundle = argument as Bundle
                CodelessLoggingEventListener.a(bundle, str)
                return
            }
            11 -> {
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                val c = target as u_2
                // The task is completed with the value from d, or failed with any Exception it
                // throws, so an Exception still settles the task. Throwables that are not
                // Exceptions are not caught and propagate out of run.
                try {
                    taskCompletionSource.setResult(c.d())
                    return
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                    return
                }
            }
            12 -> PangleAdapter.c(target as PangleAdapter, argument as String)
            13 -> hj_2.b(target as hj_2, argument as IronSourceError)
            14 -> jl_2.o(target as jl_2, argument as LevelPlayAdError)
            15 -> w5_2.H(target as w5_2, argument as wv)
            16 -> zl_2.d(target as zl_2, argument as Runnable)
            17 -> RenlaRixOmniAd.e(target as RenlaRixOmniAd, argument as RenlaRixOmniAd.AdState)
            18 -> {
                val molocoUnityShowCallback = target as MolocoUnityShowCallback
                val molocoAdError = argument as MolocoAdError
                // Show failure is reported with the error's adUnitId and its toString text as the
                // message.
                molocoUnityShowCallback.onAdShowFailed(molocoAdError.adUnitId, molocoAdError.toString())
            }
            19 -> ImageLoader.a(target as String, argument as Function1<*, *>)
            20 -> {
                val cursorResultBuilder = target as CursorResultBuilder
                val methodCallResult = argument as MethodCallResult
                val call = methodCallResult.call
                val cursorIdArgument = call.argument<Int>("cursorId")
                // A missing cursorId throws NullPointerException here, before logging, and outside
                // the try below.
                val cursorId: Int = cursorIdArgument!!
                // Comparing with true turns an absent or null cancel into false, so only an
                // explicit true cancels.
                val cancel = true == call.argument<Boolean>("cancel")
                // The log line, tagged Sqflite, is built only when the builder's logLevel passes
                // LogGate.
                if (LogGate.isEnabled(cursorResultBuilder.logLevel)) {
                    androidx.appcompat.graphics.drawable.a_2.i(
                        StringBuilder().append(cursorResultBuilder.prefix()).append("cursor ").append(cursorId),
                        if (cancel) " cancel" else " next",
                        "Sqflite"
                    )
                }
                val cursors = cursorResultBuilder.cursors
                if (cancel) {
                    // Cancel closes the cursor if it is still registered and always answers
                    // success with null. Cancelling an unknown or already-closed id is therefore
                    // not an error.
                    val cursorHolder = cursors.get(cursorIdArgument) as CursorHolder?
                    if (cursorHolder != null) {
                        cursorResultBuilder.closeCursor(cursorHolder)
                    }
                    methodCallResult.success(null)
                    return
                }
                var cursorHolder = cursors.get(cursorIdArgument) as CursorHolder?
                var hasMoreRows = false
                try {
                    if (cursorHolder == null) {
                        throw IllegalStateException("Cursor $cursorId not found")
                    }
                    val cursor = cursorHolder.cursor
                    val row = CursorResultBuilder.readRow(cursor, cursorHolder.columns)
                    // More rows remain only when the cursor is neither on its last row nor past
                    // it. For example, a three-row cursor sitting on row 2 gives true, and on row
                    // 3 gives false.
                    hasMoreRows = !cursor.isLast && !cursor.isAfterLast
                    if (hasMoreRows) {
                        // cursorId is put into the reply only while rows remain. Its presence
                        // tells the caller the same id can be asked for again, and its absence
                        // means the cursor has been closed.
                        row.put("cursorId", cursorIdArgument)
                    }
                    methodCallResult.success(row)
                } catch (e2: Exception) {
                    // Errors go back through handleError, and the cursor is closed. Nulling
                    // cursorHolder stops finally from closing it a second time.
                    cursorResultBuilder.handleError(e2, methodCallResult)
                    if (cursorHolder != null) {
                        cursorResultBuilder.closeCursor(cursorHolder)
                        cursorHolder = null
                    }
                } finally {
                    // The cursor stays open only while it still has rows to deliver
                    if (!hasMoreRows && cursorHolder != null) {
                        cursorResultBuilder.closeCursor(cursorHolder)
                    }
                }
            }
            21 -> {
                // Removes one query listener, then decides from the listeners left on the same
                // query how much of the listen to tear down.
                val listenerRegistry = (target as FirestoreClient).listenerRegistry
                val queryListener = argument as QueryListener
                val query = queryListener.query
                val queries = listenerRegistry.queries
                val queryListeners = queries.get(query) as ListenerRegistry.QueryListeners?
                var action = ListenerRegistry.RemovalAction.NO_ACTION_REQUIRED
                // If the query has no listener group, nothing is removed and no teardown runs.
                if (queryListeners != null) {
                    val listeners = queryListeners.listeners
                    listeners.remove(queryListener)
                    if (!listeners.isEmpty()) {
                        // Watch disconnection is only needed when no remaining listener listens remotely
                        var remainingRemote = false
                        for (listener in listeners) {
                            if ((listener as QueryListener).listensToRemote()) {
                                remainingRemote = true
                                break
                            }
                        }
                        // Example: removing the only remote listener while a local-only listener
                        // stays gives watch disconnection only, and the query keeps its entry in
                        // queries.
                        if (!remainingRemote && queryListener.listensToRemote()) {
                            action = ListenerRegistry.RemovalAction.REQUIRE_WATCH_DISCONNECTION_ONLY
                        }
                    } else {
                        // With no listeners left, the whole local listen ends. Watch disconnection
                        // is added only if the removed listener was remote.
                        action = if (queryListener.listensToRemote())
                            ListenerRegistry.RemovalAction.TERMINATE_LOCAL_LISTEN_AND_REQUIRE_WATCH_DISCONNECTION
                        else
                            ListenerRegistry.RemovalAction.TERMINATE_LOCAL_LISTEN_ONLY
                    }
                    val syncEngine = listenerRegistry.syncEngine
                    // Branches are picked by ordinal, so they depend on the declaration order of
                    // the RemovalAction constants. The first two remove the query and differ only
                    // in the flag passed to stopListening. Any ordinal above 2 does nothing.
                    when (action.ordinal) {
                        0 -> {
                            queries.remove(query)
                            syncEngine.stopListening(query, true)
                        }
                        1 -> {
                            queries.remove(query)
                            syncEngine.stopListening(query, false)
                        }
                        2 -> {
                            // Only the remote side is touched here: the query stays in queries and
                            // keeps its local listen.
                            syncEngine.ensureReady("stopListeningToRemoteStore")
                            val queryView = syncEngine.queryViews.get(query) as QueryView?
                            AssertUtil.check(queryView != null, "Trying to stop listening to a query not found")
                            val targetId = queryView!!.targetId
                            // Several queries can share one target id. The remote store is
                            // unlistened only after the last query on that target is removed.
                            val targetQueries = syncEngine.queriesByTarget.get(targetId) as MutableList<Any?>
                            targetQueries.remove(query)
                            if (targetQueries.isEmpty()) {
                                syncEngine.remoteStore.unlisten(targetId)
                            }
                        }
                    }
                }
            }
            22 -> {
                val exceptionRecorder = target as ExceptionRecorder
                val crashReporter = exceptionRecorder.crashReporter
                val exceptionCounters = exceptionRecorder.counters
                // The recorded and dropped counters are written as custom keys before the error is
                // handled, so the report carries their values as of this moment.
                crashReporter.putCustomKey(
                    "com.crashlytics.on-demand.recorded-exceptions",
                    (exceptionCounters.recorded as AtomicInteger).get().toString()
                )
                exceptionRecorder.crashReporter.putCustomKey(
                    "com.crashlytics.on-demand.dropped-exceptions",
                    (exceptionCounters.dropped as AtomicInteger).get().toString()
                )
                val reporter = exceptionRecorder.crashReporter
                // This is the thread running this Runnable, which is not necessarily the thread
                // where the error arose.
                val threadCurrentThread = Thread.currentThread()
                val settingsProvider = reporter.settingsProvider
                // Without a settings provider, the error is only logged as a warning and is never
                // passed to handleUncaught.
                if (settingsProvider == null) {
                    Log.w("FirebaseCrashlytics", "settingsProvider not set", null)
                } else {
                    reporter.handleUncaught(settingsProvider, threadCurrentThread, argument as FlutterError, true)
                }
            }
            // The event is handed to the source's dispatcher unchanged.
            23 -> (target as EventSource).dispatcher.dispatch(argument as SyncEvent)
            24 -> {
                val innerNativeMgr = target as InnerNativeMgr
                // Image size for the cover check comes from the first asset with id 201 that has
                // an image, otherwise the first with id 203. With no match, width and height are
                // both 0.
                val tPNativeInfo = innerNativeMgr.p
                var img: TPNativeInfo.Asset.Img? = null
                if (tPNativeInfo != null) {
                    val assets = tPNativeInfo.getAssets()
                    for (asset in assets) {
                        if (201 == asset.getId() && asset.getImg() != null) {
                            img = asset.getImg()
                            break
                        }
                    }
                    if (img == null) {
                        for (asset2 in assets) {
                            if (203 == asset2.getId() && asset2.getImg() != null) {
                                img = asset2.getImg()
                                break
                            }
                        }
                    }
                }
                // When visibility is required, the view must be VISIBLE (0) and shown, wider and
                // taller than 100 pixels, and have a non-empty global visible rect. Any failure
                // calls a(viewGroup) and ends this pass.
                val zNeedViewVisible = InnerImpressionUtils.needViewVisible(innerNativeMgr.l)
                val viewGroup = argument as ViewGroup
                if (zNeedViewVisible) {
                    if (viewGroup.getVisibility() != 0 || !viewGroup.isShown()) {
                        InnerLog.v("InnerSDK", "view is not visible")
                        innerNativeMgr.a(viewGroup)
                        return
                    }
                    if (viewGroup.getWidth() <= 100 || viewGroup.getHeight() <= 100 || !viewGroup.getGlobalVisibleRect(Rect())) {
                        innerNativeMgr.a(viewGroup)
                        return
                    }
                }
                // A view judged covered also goes to a(viewGroup) and does not count toward the
                // impression.
                if (InnerImpressionUtils.isCover(
                        viewGroup,
                        innerNativeMgr.l,
                        if (img == null) 0 else img.getW(),
                        if (img != null) img.getH() else 0
                    )
                ) {
                    innerNativeMgr.a(viewGroup)
                    return
                }
                // x counts passes that got this far, and the impression proceeds only once the
                // count reaches getValidCount. Example: with a valid count of 3, the first two
                // passes call a(viewGroup) and the third continues.
                val i = innerNativeMgr.x + 1
                innerNativeMgr.x = i
                if (i < InnerImpressionUtils.getValidCount(innerNativeMgr.l)) {
                    innerNativeMgr.a(viewGroup)
                    return
                }
                // The view is stored before the main-thread ViewRunnable is posted, so that
                // runnable can find it in w.
                innerNativeMgr.w = viewGroup
                InnerTaskManager.getInstance().runOnMainThread(ViewRunnable(innerNativeMgr, 0))
                val innerSendEventMessage = innerNativeMgr.m
                if (innerSendEventMessage != null) {
                    innerSendEventMessage.sendShowEndAd(1)
                }
                // The video config is set on AssertUtil before the impression is tracked with the
                // media URL taken from the same config.
                AssertUtil.instance()
                AssertUtil.setVastConfig(innerNativeMgr.o.getVastVideoConfig())
                ImpressionTracker.track(
                    innerNativeMgr.n,
                    innerNativeMgr.m,
                    VastManager.getVastNetworkMediaUrl(innerNativeMgr.o.getVastVideoConfig())
                )
                Log.i("InnerSDK", "onShown")
                // onAdImpression is the last step, reached only after every visibility, cover and
                // count check has passed.
                val adListener = innerNativeMgr.e
                if (adListener != null) {
                    adListener.onAdImpression()
                }
            }
            25 -> {
                val mapToResponse = target as Map<*, *>
                val taskCompletionSource = argument as TaskCompletionSource<*>
                // The response map and the task are forwarded as given, and this branch does not
                // complete the task itself.
                FlutterFirebaseCrashlyticsPlugin.f(mapToResponse, taskCompletionSource)
            }
            26 -> C0.a(target as Context, argument as C0)
            27 -> P6.a(target as N1, argument as P6)
            28 -> d8_2.x(target as d8_2, argument as AdMetaInfo)
            else -> t3_2.b(target as WindowInsets, argument as Context)
        }
    }
}
