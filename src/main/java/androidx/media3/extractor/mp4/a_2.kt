/*
 * Adapts one stored callback target to many unrelated interfaces. Each interface method casts
 * callback to the type it expects and forwards to a static helper, and id picks the branch where
 * one method serves several targets. The two fields are fixed at construction, so the object holds
 * no other state. A callback whose type does not fit the branch that id selects fails with
 * ClassCastException when the method is first called. The largest path is get_2 with id 10, which
 * fills indexes one collection group at a time and reports how much of its document budget it
 * used.
 */
package androidx.media3.extractor.mp4

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.exoplayer.s_2

import callbacks.ValueHandler
import callbacks.ValueListener

import com.applovin.impl.sdk.c
import com.applovin.impl.sdk.d
import com.facebook.FacebookException
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.google.android.exoplayer2.u_2
import com.renlarix.sdk.vast.VastAdRenderer
import com.renlarix.videoplayer.controller.FullscreenChangedListener
import com.unity3d.services.core.webview.WebView

import ha.h

import ia.i_2
import ia.n_2
import ia.r_2

import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.text.SubtitleParser
import io.bidmachine.media3.extractor.ts.TsExtractor
import io.bidmachine.rendering.internal.controller.b_2
import io.bidmachine.rendering.internal.controller.e
import io.bidmachine.util.Executable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$MultiFactorUserHostApi$_CC`
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.core.`GeneratedAndroidFirebaseCore$FirebaseCoreHostApi$_CC`
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.storage.GeneratedAndroidFirebaseStorage
import io.flutter.plugins.firebase.storage.`GeneratedAndroidFirebaseStorage$FirebaseStorageHostApi$_CC`
import io.flutter.plugins.sharedpreferences.Messages
import io.flutter.plugins.webviewflutter.PigeonApiFlutterAssetManager
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate
import io.flutter.plugins.webviewflutter.PigeonApiView
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings

import ja.k

import java.util.Collections

import ma.m_2
import ma.o

import q7.f

import v5.l

/**
 * Shared callback object; [id] selects which call is made with [callback] for the interfaces that have several.
 */
class a_2(@JvmField val callback: Any?, @JvmField val id: Int) : f<Any?, Any?>, vk.f<Any?>, c.b_2,
    DaemonRequest.Callback, WebDialog.OnCompleteListener, FullscreenChangedListener, OnApplyWindowInsetsListener,
    l.a_2<Any?>, o<Any?>, LazyValue<Any?>, ListenerSet.Event<Any?>, ExtractorsFactory, Executable<Any?>,
    BasicMessageChannel.MessageHandler<Any?> {

    /**
     * The value may be null and is handed on unchanged together with the cast callback.
     */
    override fun a(value: c.a_2?) {
        d.b(callback as d, value)
    }

    /**
     * Id 1 treats callback as a ValueHandler; every other id treats it as a ValueListener, so an
     * unlisted id still reaches the second cast.
     */
    override fun accept(value: Any?) {
        when (id) {
            1 -> {
                (callback as ValueHandler).invoke(value)
            }

            else -> {
                (callback as ValueListener).invoke(value)
            }
        }
    }

    /**
     * Input must be a Track, and the result is whatever modifyTrack gives back for it.
     */
    override fun apply_2(input: Any?): Any? {
        return (callback as FragmentedMp4Extractor).modifyTrack(input as Track)
    }

    /**
     * The extractor array comes from TsExtractor.b, given the callback used as a
     * SubtitleParser.Factory.
     */
    override fun createExtractors(): Array<Extractor> {
        return TsExtractor.b(callback as SubtitleParser.Factory)
    }

    override fun execute(value: Any?) {
        b_2.n(callback as b_2, value as e)
    }

    /**
     * Passes this object, not callback, so the helper works through this adapter's own interface
     * methods.
     */
    override fun executeSafely(value: Any?): Boolean {
        return io.bidmachine.util.a_2.a(this, value)
    }

    /**
     * The flag and this object go to a helper, and its returned factory is what callers continue
     * configuring.
     */
    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
        return io.bidmachine.media3.extractor.c.b(this, enabled)
    }

    /**
     * Id 10 runs the backfill loop and returns the number of documents it updated; every other id
     * requires callback to be a String.
     */
    override fun get_2(): Any? {
        val target = callback
        when (id) {
            10 -> {
                // Works through collection groups until the document budget is used up or a group repeats.
                val backfiller = target as ha.e
                val holder: s_2 = backfiller.c_3
                val groupSource: ha.f = (holder.c as ha.o).b
                val processedGroups = HashSet<String>()
                // The loop spends remaining while budget keeps the starting value, so the return
                // is budget minus what is left. For example, a budget of 50 with one group
                // changing 30 documents and a second changing 20 returns 50.
                var remaining = backfiller.e_3
                val budget = remaining
                while (remaining > 0) {
                    val collectionGroup: String? = groupSource.k()
                    // A null group ends the run, and a group already seen in this call also ends
                    // it, so no group is processed twice in one pass.
                    if (collectionGroup == null || processedGroups.contains(collectionGroup)) {
                        break
                    }
                    m_2.a("IndexBackfiller", "Processing collection: %s", collectionGroup)
                    val indexManager: ha.f = (holder.c as ha.o).b
                    val localDocuments: h = backfiller.d.b.f
                    val existingOffset: ia.b_2 = indexManager.e(collectionGroup)
                    // Reads at most remaining documents of this group that lie after the offset
                    // already stored for it.
                    val documents: MutableMap<i_2, n_2> = localDocuments.a.a(collectionGroup, existingOffset, remaining)
                    val overlays: Map<i_2, k>
                    // Overlays are fetched only when the documents leave room under the budget.
                    // For example, remaining 50 with 30 documents read allows at most 20 overlays
                    // after batch existingOffset.f; with 50 read, the overlay map stays empty.
                    if (remaining - documents.size > 0) {
                        val offsetBatchId = existingOffset.f
                        val limit = remaining - documents.size
                        overlays = localDocuments.c.d(offsetBatchId, limit, collectionGroup)
                    } else {
                        overlays = HashMap()
                    }
                    // Stays -1 when there are no overlays, which then leaves the stored batch id
                    // in charge at the max further down.
                    var maxBatchId = -1
                    for (overlay in overlays.values) {
                        // An overlay whose key was not read adds a document for that key: one
                        // loaded through localDocuments.a.b when overlay.b() is a ja.l, otherwise
                        // one built by n_2.l.
                        if (!documents.containsKey(overlay.b().a)) {
                            val key = overlay.b().a
                            val missingKey = overlay.b().a
                            documents[key] = if (overlay.b() is ja.l) localDocuments.a.b(missingKey) else n_2.l(missingKey)
                        }
                        maxBatchId = Math.max(maxBatchId, overlay.a())
                    }
                    // This runs on the full key set and overlays before the result is computed
                    // from the same documents and overlays.
                    localDocuments.f(documents.keys, overlays)
                    val result = ha.g_2.a(maxBatchId, localDocuments.a(Collections.emptySet(), documents, overlays))
                    val changedDocuments: r9.c<i_2, ia.g_2> = result.b
                    // The changed documents go to the index manager before the new offset is
                    // worked out from them.
                    indexManager.b(changedDocuments)
                    val iterator = changedDocuments.iterator()
                    // Starts from the stored offset and only moves to larger ones, so the saved
                    // offset never goes backward.
                    var latestOffset = existingOffset
                    while (iterator.hasNext()) {
                        val offset: ia.b_2 = ia.l.a_2.c(iterator.next().value)
                        if (offset.compareTo(latestOffset) > 0) {
                            latestOffset = offset
                        }
                    }
                    val version: r_2 = latestOffset.d_3
                    val previousBatchId = existingOffset.f
                    // Keeps the larger batch id. For example, with no overlays result.a is -1 and
                    // the previous batch id is kept.
                    val batchId = Math.max(result.a, previousBatchId)
                    val newOffset = ia.b_2(version, latestOffset.e, batchId)
                    m_2.a("IndexBackfiller", "Updating offset: %s", newOffset)
                    // Saving the offset per group lets the next call read only documents after it.
                    indexManager.a(collectionGroup, newOffset)
                    // Only changed documents reduce the budget. If none changed, remaining stays
                    // the same, but the group is still marked as done, so the loop moves on.
                    remaining -= changedDocuments.size()
                    processedGroups.add(collectionGroup)
                }
                return budget - remaining
            }

            else -> {
                return VisibilityTrackerImpl.g(target as String)
            }
        }
    }

    /**
     * Id 9 requires the listener to be a u_2.c and the callback to be the h5.c passed to onCues;
     * any other id takes the analytics path.
     */
    override fun invoke(listener: Any?) {
        when (id) {
            9 -> {
                (listener as u_2.c).onCues(callback as h5.c)
            }

            else -> {
                DefaultAnalyticsCollector.K(callback as AnalyticsListener.EventTime, listener as AnalyticsListener)
            }
        }
    }

    /**
     * The insets returned by the WebView helper are the ones that get passed on to the rest of the
     * view tree.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return WebView.a(callback as WebView, view, insets)
    }

    override fun onComplete(values: Bundle?, error: FacebookException?) {
        FacebookDialogFragment.b(callback as FacebookDialogFragment, values, error)
    }

    override fun onCompleted(response: GraphResponse?) {
        ContextChooseDialog.a(callback as ContextChooseDialog, response)
    }

    override fun onFullscreenChanged(isFullscreen: Boolean) {
        VastAdRenderer.g(callback as VastAdRenderer, isFullscreen)
    }

    /**
     * Ids 15 to 27 each select one message-channel host API. Any other id, including those used by
     * other methods of this class, falls to the web-settings branch.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (id) {
            15 -> {
                FirebaseAnalyticsHostApi.Companion.j(callback as FirebaseAnalyticsHostApi, message, reply)
            }
            16 -> {
                `GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`.x(
                    callback as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply
                )
            }
            17 -> {
                `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.g(
                    callback as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply
                )
            }
            18 -> {
                `GeneratedAndroidFirebaseAuth$MultiFactorUserHostApi$_CC`.f(
                    callback as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, message, reply
                )
            }
            19 -> {
                `GeneratedAndroidFirebaseCore$FirebaseCoreHostApi$_CC`.c(
                    callback as GeneratedAndroidFirebaseCore.FirebaseCoreHostApi, message, reply
                )
            }
            20 -> {
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.d(
                    callback as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, reply
                )
            }
            21 -> {
                `GeneratedAndroidFirebaseStorage$FirebaseStorageHostApi$_CC`.s(
                    callback as GeneratedAndroidFirebaseStorage.FirebaseStorageHostApi, message, reply
                )
            }
            22 -> {
                io.flutter.plugins.sharedpreferences.a_2.j(callback as Messages.SharedPreferencesApi, message, reply)
            }
            23 -> {
                io.flutter.plugins.urllauncher.a_2.b(
                    callback as io.flutter.plugins.urllauncher.Messages.UrlLauncherApi, message, reply
                )
            }
            24 -> {
                PigeonApiFlutterAssetManager.Companion.c(callback as PigeonApiFlutterAssetManager, message, reply)
            }
            25 -> {
                PigeonApiSslCertificate.Companion.e(callback as PigeonApiSslCertificate, message, reply)
            }
            26 -> {
                PigeonApiView.Companion.d(callback as PigeonApiView, message, reply)
            }
            27 -> {
                PigeonApiWebChromeClient.Companion.c(callback as PigeonApiWebChromeClient, message, reply)
            }
            else -> {
                PigeonApiWebSettings.Companion.f(callback as PigeonApiWebSettings, message, reply)
            }
        }
    }

    /**
     * The factory goes to a helper together with this object, and the helper's return value is the
     * chained result.
     */
    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory {
        return io.bidmachine.media3.extractor.c.c(this, factory)
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return io.bidmachine.media3.extractor.c.a(this, uri, responseHeaders)
    }
}
