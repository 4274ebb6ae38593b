/*
 * A single Runnable that carries one target object and a kind code; run casts the target to the
 * type for that kind and performs one action. Most kinds just pass the target to a static method.
 * A few do the work inline: hiding the keyboard for a search view, starting a slide-in animation,
 * draining a queue of pending operations, creating two database tables and clearing a flag. The
 * three-argument constructor always sets kind 26, and a target of the wrong type for its kind
 * fails with ClassCastException when run.
 */
package androidx.room;

import android.animation.AnimatorSet;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

import com.applovin.impl.mediation.h;
import com.applovin.impl.s4_2;
import com.applovin.impl.sdk.k;
import com.applovin.impl.v1_2;
import com.applovin.impl.y3_2;
import com.appsflyer.internal.AFc1dSDK;
import com.google.android.material.search.SearchView;
import com.google.android.material.search.c;
import com.google.android.material.search.e;
import com.inmobi.media.Ac;
import com.inmobi.media.Fa;
import com.inmobi.media.tc_2;
import com.inmobi.media.w1_2;
import com.ironsource.adapters.vungle.rewardedvideo.VungleRewardedVideoAdapter;
import com.ironsource.av;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.vungle.ads.RewardedAd;

import coordination.Coordinator;
import coordination.StateFlags;

import db.DatabaseHandle;

import sqlite.CursorResultBuilder;

import schema.SchemaUpgrader;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.view.AdView;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

import queue.QueuedOperation;

import request.Request;

public final class a_2 implements Runnable {
    /**
     * Selects the branch in run; values outside 0 to 26 take the StateFlags default.
     */
    public final int b;
    public final Object c;

    public a_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                AutoCloser.a((AutoCloser) this.c);
                break;
            case 1:
                QueryInterceptorDatabase.l((QueryInterceptorDatabase) this.c);
                break;
            case 2:
                ExtensionWindowBackendApi0.a((Consumer) this.c);
                break;
            case 3:
                DelayMetCommandHandler.b((DelayMetCommandHandler) this.c);
                break;
            case 4:
                // Focus is cleared from the input view and, when an anchor view u exists, moved
                // there, so focus does not stay on the input.
                SearchView searchView = (SearchView) this.c;
                View inputView = searchView.k_3;
                inputView.clearFocus();
                View anchorView = searchView.u;
                if (anchorView != null) {
                    anchorView.requestFocus();
                }
                // When searchView.A is set, the insets controller is tried first; if one is found
                // it hides the IME and the method returns, skipping the InputMethodManager
                // fallback.
                if (searchView.A) {
                    WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(inputView);
                    if (windowInsetsController != null) {
                        windowInsetsController.hide(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                // Reached when A is false or no insets controller exists; a null manager means
                // nothing is hidden.
                InputMethodManager inputMethodManager = ContextCompat.getSystemService(inputView.getContext(), InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                }
                break;
            case 5:
                e transition = (e) this.c;
                View view = transition.c;
                // Shifting the view down by its own height moves it off its resting position
                // before the animator from h(true) runs; the listener is attached before start so
                // it receives the animation's start and end events.
                view.setTranslationY(view.getHeight());
                AnimatorSet animator = transition.h(true);
                animator.addListener(new c(transition));
                animator.start();
                break;
            case 6:
                h.k((h) this.c);
                break;
            case 7:
                s4_2.a((s4_2) this.c);
                break;
            case 8:
                k.i((k) this.c);
                break;
            case 9:
                v1_2.L((v1_2) this.c);
                break;
            case 10:
                y3_2.k((y3_2) this.c);
                break;
            case 11:
                AFc1dSDK.c((AFc1dSDK) this.c);
                break;
            case 12:
                av.i((av) this.c);
                break;
            case 13:
                OMWebViewViewabilityTracker.b((WebView) this.c);
                break;
            case 14:
                BiddingBaseManager.c((BiddingBaseManager) this.c);
                break;
            case 15:
                CursorResultBuilder cursorResultBuilder = (CursorResultBuilder) this.c;
                ArrayList operations = cursorResultBuilder.queue;
                // Runs queued operations head first, removing each only after it has run, and
                // stops as soon as currentTransaction becomes non-null, so an operation that opens
                // a transaction leaves the rest queued. With an empty queue nothing runs, and if
                // an operation throws it stays at the head.
                while (!operations.isEmpty() && cursorResultBuilder.currentTransaction == null) {
                    ((QueuedOperation) operations.get(0)).runnable.run();
                    operations.remove(0);
                }
                break;
            case 16:
                ((com.google.android.exoplayer2.source.k) this.c).l();
                break;
            case 17:
                VungleRewardedVideoAdapter.a((RewardedAd) this.c);
                break;
            case 18:
                SQLiteDatabase database = ((SchemaUpgrader) this.c).db;
                // Creates the bundles and named_queries tables in that order; without IF NOT
                // EXISTS, execSQL throws if either table already exists, and a failure on the
                // second leaves the first created.
                database.execSQL("CREATE TABLE bundles (bundle_id TEXT PRIMARY KEY, create_time_seconds INTEGER, create_time_nanos INTEGER, schema_version INTEGER, total_documents INTEGER, total_bytes INTEGER)");
                database.execSQL("CREATE TABLE named_queries (name TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, bundled_query_proto BLOB)");
                break;
            case 19:
                FullScreenAd.q((FullScreenAd) this.c);
                break;
            case 20:
                AdView.q((AdView) this.c);
                break;
            case 21:
                Ac.b((Context) this.c);
                break;
            case 22:
                Fa.a((Fa) this.c);
                break;
            case 23:
                tc_2.c((tc_2) this.c);
                break;
            case 24:
                w1_2.g((w1_2) this.c);
                break;
            case 25:
                FileLoader.b((FileLoader) this.c);
                break;
            case 26:
                ((Coordinator.Task) this.c).getClass();
                throw null;
            default:
                StateFlags flags = (StateFlags) this.c;
                boolean active = flags.active;
                // active stays true only when it was true and suppressed is false; e.g. active
                // true with suppressed true gives false, and an active value of false always stays
                // false.
                flags.active = (!active || !flags.suppressed) && active;
                break;
        }
    }

    /**
     * Only the task is stored; handle and options are not kept, and kind is fixed at 26.
     */
    public a_2(Coordinator.Task task, DatabaseHandle handle, Request.Options options) {
        this.b = 26;
        this.c = task;
    }
}
