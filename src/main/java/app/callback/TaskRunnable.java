/*
 * Runs one of five deferred actions on a single stored payload, with the branch fixed by the task
 * type given at construction. Types 0 to 2 pass the payload to static methods of other classes,
 * type 3 works on the a_2 object held in the payload, and any other value treats the payload as an
 * InMobiInterstitial. The payload is kept as Object and cast only in run(), so each type must be
 * paired with a payload of its own class.
 */
package app.callback;

import com.google.firebase.firestore.remote.a_2;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.media.ed_2;
import com.inmobi.media.fd_2;
import com.inmobi.media.q1_2;
import com.inmobi.media.v4_2;
import com.inmobi.media.w3_2;
import com.ironsource.adapters.inmobi.interstitial.InMobiInterstitialAdapter;

import app.dispatch2.StreamState;
import app.util.AssertUtil;

public final class TaskRunnable implements Runnable {
    public final Object payload;

    public final int taskType;

    public TaskRunnable(Object obj, int taskType) {
        this.taskType = taskType;
        this.payload = obj;
    }

    @Override
    public final void run() {
        Object obj = this.payload;
        switch (taskType) {
            case 0:
                ed_2.a((fd_2) obj);
                break;
            case 1:
                q1_2.a((q1_2) obj);
                break;
            case 2:
                v4_2.a((w3_2) obj);
                break;
            case 3:
                // Restarts a stream once its backoff delay has elapsed.
                a_2 stream = (a_2) obj;
                StreamState state = stream.h_3;
                AssertUtil.check(state == StreamState.Backoff, "State should still be backoff but was %s", state);
                // The state is set to Initial before g() is called, and d() must report true
                // afterwards or the second check fails.
                stream.h_3 = StreamState.Initial;
                stream.g();
                AssertUtil.check(stream.d(), "Stream should have started");
                break;
            default:
                InMobiInterstitialAdapter.a((InMobiInterstitial) obj);
                break;
        }
    }
}
