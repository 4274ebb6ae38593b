/*
 * Opens a one-shot listen call once the task that supplies the Call completes. It sends the stored
 * request, asks for a single response, and half-closes right away.
 */
package app.dispatch2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import protos.WatchRequest;

import rpc.Call;

public final class ListenCompleteListener implements OnCompleteListener {
        public final com.google.firebase.firestore.remote.g_2 remoteStore;
        public final WatchRequest request;
        public final com.google.firebase.firestore.remote.d stream;
        public ListenCompleteListener(com.google.firebase.firestore.remote.g_2 remoteStore, com.google.firebase.firestore.remote.d stream, WatchRequest request) {
            this.remoteStore = remoteStore;
            this.stream = stream;
            this.request = request;
        }
        @Override
        public final void onComplete(Task task) {
            com.google.firebase.firestore.remote.g_2 remoteStore = this.remoteStore;
            remoteStore.getClass();
            Call call = (Call) task.getResult();
            call.start(new com.google.firebase.firestore.remote.f(stream, call), remoteStore.a());
            call.request(1);
            call.sendMessage(this.request);
            call.halfClose();
        }
    }
