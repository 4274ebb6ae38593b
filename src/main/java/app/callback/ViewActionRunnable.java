/*
 * Runs one of six deferred actions on a single stored object, with the branch fixed by the action
 * type given at construction. Types 0 to 4 pass the object to static methods of other classes, and
 * type 0 expects a Network. Any other value works on a NewGuruActivity, replacing its pending
 * timeout with a callback posted straight to its main handler. The object is cast in run() to the
 * type its branch needs.
 */
package app.callback;

import android.net.Network;
import android.os.Handler;

import androidx.work.impl.background.systemalarm.a_2;

import app.guru.system.NewGuruActivity;

import com.inmobi.media.C0;
import com.inmobi.media.S2;
import com.inmobi.media.b7_2;
import com.inmobi.media.v0;
import com.ogury.ad.internal.e5_2;

import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView;

public final class ViewActionRunnable implements Runnable {
    public final int actionType;
    public final Object target;

    public ViewActionRunnable(Object obj, int actionType) {
        this.actionType = actionType;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.actionType) {
            case 0:
                S2.b((Network) obj);
                return;
            case 1:
                b7_2.a((b7_2) obj);
                return;
            case 2:
                v0.a((C0) obj);
                return;
            case 3:
                e5_2.a((e5_2) obj);
                return;
            case 4:
                HyBidEndCardView.e((HyBidEndCardView) obj);
                return;
            default:
                // Replaces the pending timeout callback with an immediate one.
                int defaultId = NewGuruActivity.DEFAULT_ID;
                NewGuruActivity activity = (NewGuruActivity) obj;
                Handler handler = activity.mainHandler;
                // Because timeoutRunnable is removed from the handler before the new a_2 callback,
                // built with the activity and 28, is posted, the queued timeout no longer runs
                // later and the new callback runs in its place.
                handler.removeCallbacks(activity.timeoutRunnable);
                handler.post(new a_2(activity, 28));
                return;
        }
    }
}
