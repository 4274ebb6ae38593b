/*
 * Wraps one of many small jobs as a Runnable, so it can be handed to an executor, a handler or the
 * UI thread. The integer type picks the job, and target supplies the object it works on, cast to
 * the class that branch expects. Most branches forward one call to the target. A few carry real
 * logic: blurring a video frame for an activity, refreshing a stored installation entry under
 * locks, rescheduling an index backfill, creating index tables during a schema upgrade, and
 * deciding whether a banner impression check repeats. A target of the wrong class makes run throw
 * ClassCastException.
 */
package androidx.activity

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.View

import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.room.RoomTrackingLiveData

import com.amazon.device.ads.DTBAdMRAIDBannerController
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.c1_2
import com.applovin.impl.e2_2
import com.applovin.impl.s1_2
import com.applovin.impl.sdk.k
import com.applovin.impl.w3_2
import com.applovin.impl.y3_2
import com.appsflyer.internal.AFj1uSDK
import com.facebook.GraphRequest
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.internal.FacebookWebFallbackDialog
import com.google.firebase.installations.FirebaseInstallationsException
import com.inmobi.ads.InMobiBanner
import com.ironsource.adapters.inmobi.banner.InMobiBannerAdapter
import com.ironsource.jl_2
import com.ironsource.kd
import com.ironsource.w5_2
import com.moloco.sdk.acm.eventprocessing.`k$a`
import com.pubmatic.sdk.common.session.POBAppStateMonitor
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker
import com.tp.adx.sdk.InnerBannerMgr
import com.tp.adx.sdk.ui.InnerActivity
import com.tp.adx.sdk.util.BitmapUtil
import com.tp.common.InnerImpressionUtils
import com.tp.vast.VastVideoConfig
import com.vungle.ads.internal.load.BaseAdLoader

import e5.StateController

import fb.PlatformApiRegistry
import fb.ProcessLock

import ha.FusionAdsException
import ha.SchemaUpgrader

import hb.InstallationEntry
import hb.PersistedState

import java.io.IOException

import ma.FirestoreLogger
import ma.TaskQueue

import sm.CoroutineLauncher

import o8.PluginResultPayload

/** Runs one of several small tasks on [target]; [type] selects which. */
class RunnableTask(@JvmField val target: Any?, @JvmField val type: Int) : Runnable {
    override fun run() {
        when(type) {
            0 -> ComponentDialog.a(target as ComponentDialog?)
            1 -> DefaultAudioSink.c(target as DefaultAudioSink?)
            2 -> RoomTrackingLiveData.a(target as RoomTrackingLiveData?)
            3 -> DTBAdMRAIDBannerController.n(target as DTBAdMRAIDBannerController?)
            4 -> DtbOmSdkSessionManager.g(target as DtbOmSdkSessionManager?)
            5 -> c1_2.c(target as Context?)
            6 -> e2_2.c(target as k?)
            7 -> s1_2.D(target as s1_2?)
            8 -> com.applovin.impl.sdk.f.a(target as com.applovin.impl.sdk.f?)
            9 -> w3_2.b(target as w3_2?)
            10 -> y3_2.u(target as y3_2?)
            11 -> AFj1uSDK.a(target as AFj1uSDK?)
            12 -> AppEventsConversionsAPITransformerWebRequests.a(target as GraphRequest?)
            13 -> FacebookWebFallbackDialog.d(target as FacebookWebFallbackDialog?)
            14 -> InMobiBannerAdapter.a(target as InMobiBanner?)
            15 -> jl_2.p(target as jl_2?)
            16 -> kd.d(target as kd?)
            17 -> w5_2.N(target as w5_2?)
            18 -> {
                val eventProcessor = target as com.moloco.sdk.acm.eventprocessing.k
                CoroutineLauncher.launch(eventProcessor.d, null, null, `k$a`(eventProcessor, null), 3)
            }
            19 -> POBAppStateMonitor.d(target as POBAppStateMonitor?)
            20 -> (target as LocationAwareGdprImpl).checkConsentCountry()
            21 -> SmaatoSdkViewModel.a(target as SmaatoSdkViewModel?)
            22 -> OMVideoViewabilityTracker.a(target as View?)
            23 -> {
                val activity = target as InnerActivity

                try {
                    // A finishing activity skips the work entirely, so no frame is decoded for a
                    // screen that is going away.
                    if (!activity.isFinishing) {
                        val videoUri: String?
                        val vastVideoConfig: VastVideoConfig? = activity.d
                        // Without a video config the URI is empty, so no retriever is created and
                        // no bitmap is produced.
                        videoUri = if (vastVideoConfig != null) {
                            vastVideoConfig.diskMediaFileUrl
                        } else {
                            ""
                        }
                        var bitmap: Bitmap? = null
                        if (!TextUtils.isEmpty(videoUri)) {
                            val mediaMetadataRetriever = MediaMetadataRetriever()
                            try {
                                mediaMetadataRetriever.setDataSource(videoUri)
                                // Called without a time, getFrameAtTime returns a representative frame
                                // that the retriever picks.
                                bitmap = mediaMetadataRetriever.getFrameAtTime()
                            } finally {
                                mediaMetadataRetriever.release()
                            }
                        }
                        if (bitmap != null) {
                            // The blurred copy is stored on the activity so the UI-thread task can
                            // read it; a failed blur leaves it null and nothing is posted.
                            activity.a0 = BitmapUtil.blurBitmap(activity, bitmap)
                            if (activity.a0 != null) {
                                // Views may only be touched on the UI thread, so only the view
                                // update is posted there.
                                activity.runOnUiThread(androidx.media3.exoplayer.hls.f(activity, 24))
                            }
                        }
                    }
                } catch (th: Throwable) {
                    // Any failure, including a bad data source, is printed and swallowed, so this
                    // branch never lets an exception escape run.
                    th.printStackTrace()
                }
            }
            24 -> BaseAdLoader.a(target as BaseAdLoader?)
            25 -> {
                val controller = (target as StateController.UpdateTask).`this$0`
                // A refresh needs an attached host and at least one of the two low flag bits set;
                // for example, flags 4 skips it and flags 6 refreshes.
                if (controller.host != null && (3 and controller.flags) != 0) {
                    controller.refresh()
                }
            }
            26 -> {
                val registry = target as PlatformApiRegistry
                // Read the stored entry while holding both the in-process and the cross-process lock.
                val entry: InstallationEntry = synchronized(PlatformApiRegistry.LOCK) {
                    val app: PluginResultPayload = registry.app
                    app.ensureValid()
                    val lock = ProcessLock.acquire(app.context)
                    try {
                        registry.store.readEntry()
                    } finally {
                        // acquire may return null, in which case release is skipped while the read
                        // still happens under the in-process lock.
                        lock?.release()
                    }
                }
                val registerError = PersistedState.RegistrationStatus.REGISTER_ERROR
                val updated: InstallationEntry = try {
                    // Entries that are neither failed nor unregistered only get a token refresh,
                    // and only when the validator asks for one. Failed or unregistered entries go
                    // through full registration.
                    if (entry.currentStatus() != registerError
                        && entry.currentStatus() != PersistedState.RegistrationStatus.UNREGISTERED
                    ) {
                        if (!registry.validator.needsRefresh(entry)) {
                            // Returning here leaves the stored entry untouched and notifies
                            // nobody.
                            return
                        }
                        registry.refreshAuthToken(entry)
                    } else {
                        registry.register(entry)
                    }
                } catch (e: FirebaseInstallationsException) {
                    // On a request failure the task stops after reporting it, and nothing is
                    // saved.
                    registry.notifyFailure(e)
                    return
                }
                // The new entry is saved before anyone is notified, then onEntryChanged receives
                // both the old and the new entry.
                registry.saveEntry(updated)
                registry.onEntryChanged(entry, updated)
                if (updated.currentStatus() == PersistedState.RegistrationStatus.REGISTERED) {
                    registry.updateId(updated.id)
                }
                // A registration error is reported as a failure. Entries still not generated or
                // awaiting migration also fail with the retry message. Any other status is
                // delivered as an update.
                if (updated.currentStatus() == registerError) {
                    registry.notifyFailure(FirebaseInstallationsException())
                } else {
                    val status = updated.status
                    if (status != PersistedState.RegistrationStatus.NOT_GENERATED
                        && status != PersistedState.RegistrationStatus.ATTEMPT_MIGRATION
                    ) {
                        registry.notifyUpdate(updated)
                    } else {
                        registry.notifyFailure(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                    }
                }
            }
            27 -> {
                val scheduler = target as FusionAdsException.Scheduler
                val backfiller = scheduler.`this$0`
                // The transaction body wraps the backfiller, and the transaction's result is the
                // count of documents written.
                val transaction = androidx.media3.extractor.mp4.a_2(backfiller, 10)
                val documentsWritten = backfiller.persistence.runTransaction("Backfill Indexes", transaction) as Int
                FirestoreLogger.debug("IndexBackfiller", "Documents written: %s", documentsWritten)
                val delay = FusionAdsException.BACKFILL_DELAY
                val taskType = TaskQueue.TaskType.INDEX_BACKFILL
                // Reschedule this same task for the next backfill run.
                val next = RunnableTask(scheduler, 27)
                // Each run schedules exactly one successor after BACKFILL_DELAY, and the new
                // handle replaces the previous one in scheduler.task.
                scheduler.task = scheduler.queue.schedule(taskType, delay, next)
            }
            28 -> {
                val db: SQLiteDatabase = (target as SchemaUpgrader).db
                // These are plain CREATE TABLE statements, so execSQL throws if a table already
                // exists; this step can succeed only once per database.
                db.execSQL("CREATE TABLE index_configuration (index_id INTEGER, collection_group TEXT, index_proto BLOB, PRIMARY KEY (index_id))")
                db.execSQL("CREATE TABLE index_state (index_id INTEGER, uid TEXT, sequence_number INTEGER, read_time_seconds INTEGER, read_time_nanos INTEGER, document_key TEXT, largest_batch_id INTEGER, PRIMARY KEY (index_id, uid))")
                db.execSQL("CREATE TABLE index_entries (index_id INTEGER, uid TEXT, array_value BLOB, directional_value BLOB, document_key TEXT, PRIMARY KEY (index_id, uid, array_value, directional_value, document_key))")
                // remote_documents must already have both read-time columns, or this statement
                // fails.
                db.execSQL("CREATE INDEX read_time ON remote_documents(read_time_seconds, read_time_nanos)")
            }
            else -> {
                val bannerMgr = target as InnerBannerMgr
                // Nothing happens once the banner view h is gone.
                if (bannerMgr.h != null) {
                    // The check repeats through c when the view must be visible but is not, or
                    // when it is covered. It also repeats while the pass count is below the valid
                    // count. D rises only on passes that reach the third test. For example, with D
                    // at 0 and a valid count of 3, a visible, uncovered view calls c twice, then g
                    // on the third pass.
                    if (InnerImpressionUtils.needViewVisible(bannerMgr.r) && !InnerBannerMgr.a(bannerMgr.h, bannerMgr.t)
                        || InnerImpressionUtils.isCover(bannerMgr.h, bannerMgr.r, bannerMgr.t.getW(), bannerMgr.t.getH())
                        || ++bannerMgr.D < InnerImpressionUtils.getValidCount(bannerMgr.r)
                    ) {
                        bannerMgr.c()
                    } else {
                        bannerMgr.g()
                    }
                }
            }
        }
    }
}
