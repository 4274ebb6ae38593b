/*
 * Packages a deferred action as a Runnable: the kind picks a branch in run, and that branch casts
 * the stored target and argument to its own types. Most branches forward the pair to one static
 * method. A few carry logic of their own: routing a task's exception to its holder, applying a
 * changed signed-in user to a sync engine, lazily opening a preferences file, and recording a new
 * video size before notifying listeners. Kind 20 (screen brightness for a method-channel reply)
 * moved to platform.data.BrightnessRunnable. Nothing is checked before run, so a kind paired with mismatched values fails only
 * there.
 */
package androidx.browser.trusted;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.media3.common.SimpleBasePlayer;

import auth.User;

import checks.AssertUtil;

import collection.SortedKeySet;

import com.applovin.impl.r1_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.y7_2;
import com.appsflyer.internal.AFj1zSDK;
import com.facebook.appevents.codeless.ViewIndexer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.remote.k;
import com.inmobi.media.D5;
import com.inmobi.media.T0;
import com.ironsource.gl_2;
import com.ironsource.jj_2;
import com.ironsource.sdk.controller.v_2;
import com.renlarix.sdk.RenlaRixRewardedAd;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;

import app.dispatch.CallbackDispatcher2;

import futures.PendingFuture;

import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import local.EventSource;

import logging.FirestoreLogger;

import media.AudioUtil;

import model.KeyCollections;

import mutation.Mutation;
import mutation.MutationBatch;

import perf.PerfPreferences;


import sync.FirestoreClient;
import sync.OnlineStateSnapshot;
import sync.SyncEngine;

import tasks.CallableHolder;

import video.VideoSizeData;
import video.VideoSizeNotifier;

/** Deferred action chosen by {@link #b}, applied to {@link #c} and {@link #d}. */
public final class j_2 implements Runnable {
    /**
     * Selects the branch in run; values with no case fall to the video-size default branch.
     */
    public final int b;
    /**
     * The receiver or first argument of the chosen action; its type depends on the kind.
     */
    public final Object c;
    /**
     * The second value; in kind 2 it is where the outcome goes, a CallableHolder for a failure.
     */
    public final Object d;

    public j_2(int kind, Object target, Object argument) {
        this.b = kind;
        this.c = target;
        this.d = argument;
    }

    @Override
    public final void run() {
        switch (this.b) {
            // Kinds 0 to 13 and 15 to 18 only cast and forward; in kinds 7 and 18 the target c is
            // passed first as a String or Context.
            case 0:
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) this.c, (Uri) this.d);
                return;
            case 1:
                SimpleBasePlayer.p((SimpleBasePlayer) this.c, (PendingFuture) this.d);
                return;
            case 2:
                Runnable runnable = (Runnable) this.c;
                // Only Exception is caught and handed to the holder's outer object; an Error
                // propagates to the running thread, and success reports nothing.
                try {
                    runnable.run();
                } catch (Exception e) {
                    ((CallableHolder) this.d).this$0.setException(e);
                }
                return;
            case 3:
                r1_2.h((r1_2) this.c, (String) this.d);
                return;
            case 4:
                ImageView imageView = (ImageView) this.c;
                ImageViewUtils.d((Uri) this.d, imageView);
                return;
            case 5:
                WebView webView = (WebView) this.d;
                y7_2.c((y7_2) this.c, webView);
                return;
            case 6:
                AFj1zSDK.f((AFj1zSDK) this.c, (Runnable) this.d);
                return;
            case 7:
                ViewIndexer.a((String) this.c, (ViewIndexer) this.d);
                return;
            case 8:
                gl_2.t((LevelPlayAdInfo) this.c, (gl_2) this.d);
                return;
            case 9:
                jj_2.b((InterstitialAd) this.c, (jj_2) this.d);
                return;
            case 10:
                v_2.r_2.a((v_2.r_2) this.c, (String) this.d);
                return;
            case 11:
                RenlaRixRewardedAd.b((RenlaRixRewardedAd) this.c, (RenlaRixRewardedAd.Listener) this.d);
                return;
            case 12:
                SmaatoSdkRepository.g((Consumer) this.c, (AdResponse) this.d);
                return;
            case 13:
                BiddingSignals signals = (BiddingSignals) this.d;
                BiddingBaseManager.a((BiddingBaseManager) this.c, signals);
                return;
            case 14:
                FirestoreClient firestoreClient = (FirestoreClient) this.c;
                // Fails fast when the sync engine is absent, before any user state is touched.
                AssertUtil.hardAssert(firestoreClient.syncEngine != null, "SyncEngine not yet initialized");
                User user = (User) this.d;
                FirestoreLogger.debug("FirestoreClient", "Credential changed. Current user: %s", user.uid);
                SyncEngine syncEngine = firestoreClient.syncEngine;
                // Equality decides everything below except the remote-store restart; the new user
                // is stored even when it is equal.
                boolean userChanged = !syncEngine.currentUser.equals(user);
                syncEngine.currentUser = user;
                if (userChanged) {
                    // Every waiting task in every list fails with CANCELLED, and the map is then
                    // cleared, so a later user change cannot fail any of them again.
                    HashMap pendingWrites = syncEngine.pendingWritesCallbacks;
                    Iterator it = pendingWrites.entrySet().iterator();
                    while (it.hasNext()) {
                        for (TaskCompletionSource taskCompletionSource : (List<TaskCompletionSource>) ((Map.Entry) it.next()).getValue()) {
                            taskCompletionSource.setException(new FirebaseFirestoreException("'waitForPendingWrites' task is cancelled due to User change.", FirebaseFirestoreException.a_2.CANCELLED));
                        }
                    }
                    pendingWrites.clear();
                    EventSource eventSource = syncEngine.eventSource;
                    // Loaded once before handleUserChange and again after it, so batches from both
                    // sides of the switch feed the changed-key set.
                    List<MutationBatch> oldBatches = eventSource.mutationQueue.loadAllBatches();
                    eventSource.handleUserChange(user);
                    // Both start steps are queued on the async queue under their names rather than
                    // run inline.
                    eventSource.asyncQueue.u("Start IndexManager", new androidx.appcompat.app.b_2(eventSource, 21));
                    eventSource.asyncQueue.u("Start MutationQueue", new androidx.media3.exoplayer.hls.f(eventSource, 26));
                    List<MutationBatch> newBatches = eventSource.mutationQueue.loadAllBatches();
                    // Collect the keys touched by the batches of both the previous and the new user.
                    SortedKeySet changedKeys = KeyCollections.EMPTY_KEY_SET;
                    for (List list : Arrays.asList(oldBatches, newBatches)) {
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            Iterator it3 = ((MutationBatch) it2.next()).mutations.iterator();
                            while (it3.hasNext()) {
                                // The result of insert is reassigned each time; duplicate keys
                                // across both lists collapse into one set, and with no batches the
                                // set stays empty.
                                changedKeys = changedKeys.insert(((Mutation) it3.next()).key);
                            }
                        }
                    }
                    // Only documents under the changed keys are reloaded, and null is passed as
                    // the second argument.
                    syncEngine.emitNewSnapshots(eventSource.localDocuments.getDocuments(changedKeys), null);
                }
                k remoteStore = syncEngine.remoteStore;
                // Checked on every credential change, even for the same user, but acts only while
                // h_3 is set, and h_3 is cleared before the restart calls.
                if (remoteStore.h_3) {
                    FirestoreLogger.debug("RemoteStore", "Restarting streams for new credential.");
                    remoteStore.h_3 = false;
                    remoteStore.a();
                    // Passes OnlineStateSnapshot.UNKNOWN to g.c after a() and before the j.b(),
                    // i.b() and b() calls.
                    remoteStore.g.c(OnlineStateSnapshot.UNKNOWN);
                    remoteStore.j.b();
                    remoteStore.i.b();
                    remoteStore.b();
                    return;
                }
                return;
            case 15:
                DrmSessionEventListener.EventDispatcher.a((DrmSessionEventListener.EventDispatcher) this.c, (DrmSessionEventListener) this.d);
                return;
            case 16:
                TaskCompletionSource source = (TaskCompletionSource) this.d;
                FlutterFirebaseFirestorePlugin.j((FlutterFirebaseFirestorePlugin) this.c, source);
                return;
            case 17:
                D5.b((D5) this.c, (String) this.d);
                return;
            case 18:
                T0.a((Context) this.c, (T0) this.d);
                return;
            case 19:
                PerfPreferences perfPreferences = (PerfPreferences) this.c;
                Context context = (Context) this.d;
                // Creates the preferences only once, with mode 0 being Context.MODE_PRIVATE; an
                // existing instance is kept, and a null context leaves the field null for a later
                // run.
                if (perfPreferences.preferences == null && context != null) {
                    perfPreferences.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            default:
                VideoSizeNotifier videoSizeNotifier = (VideoSizeNotifier) this.c;
                int sdkLevel = AudioUtil.SDK_LEVEL;
                com.google.android.exoplayer2.j_2 player = videoSizeNotifier.listener.this$0;
                // The new size is stored in player.i0, and the same object is given to the
                // CallbackDispatcher2 that player.l.e receives together with code 25.
                VideoSizeData videoSize = player.i0 = (VideoSizeData) this.d;
                player.l.e(25, new CallbackDispatcher2(videoSize, 14));
                return;
        }
    }
}
