/*
 * Opens a long-lived stream call when the Call-supplying task completes. It stores the call in a
 * shared one-slot array, starts it, signals that the stream is open, and asks for the first
 * message.
 */
package app.dispatch2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import rpc.Call;

public final class MultiListenCompleteListener implements OnCompleteListener{
    public final com.google.firebase.firestore.remote.g_2 remoteStore;
    public final Call[] results;
    public final com.google.firebase.firestore.remote.a_2.c owner;
    public MultiListenCompleteListener(com.google.firebase.firestore.remote.a_2.c outer,com.google.firebase.firestore.remote.g_2 remoteStore, Call[] results) {
        this.remoteStore =remoteStore;
        this.results =results;
        this.owner=outer;
    }
    /**
     * calls[0] is filled before start, so the StreamCallListener, which holds the same array, can
     * reach the call. DispatchRunnable kind 0 is posted on the owner's queue to run the
     * open-stream step there. The call is not half-closed, which keeps it open for further sends.
     */
    public final void onComplete(Task task) {
        com.google.firebase.firestore.remote.g_2 remoteStore = this.remoteStore;
        remoteStore.getClass();
        Call call = (Call) task.getResult();
        Call[] calls = this.results;
        calls[0] = call;
        call.start(new StreamCallListener(owner,remoteStore,calls), remoteStore.a());
        owner.a.a(new SdkDispatchRunnable(owner,0));
        calls[0].request(1);

    }

}
