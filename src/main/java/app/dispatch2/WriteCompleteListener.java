/*
 * Sends one write message on a call once the task that supplies the Call completes. The response
 * is handed to a UnaryCallListener that holds the caller's TaskCompletionSource.
 */
package app.dispatch2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.protobuf.GeneratedMessageLite;

import rpc.Call;

public final class WriteCompleteListener implements OnCompleteListener{
    public final com.google.firebase.firestore.remote.g_2 remoteStore;
    public final GeneratedMessageLite message;
    public final TaskCompletionSource taskSource;
    public WriteCompleteListener(com.google.firebase.firestore.remote.g_2 remoteStore, TaskCompletionSource taskSource, GeneratedMessageLite message) {
        this.remoteStore = remoteStore;
        this.taskSource = taskSource;
        this.message=message;
    }
    @Override
    public final void onComplete(Task task) {
        com.google.firebase.firestore.remote.g_2 remoteStore = this.remoteStore;
        remoteStore.getClass();
        Call call = (Call) task.getResult();
        call.start(new UnaryCallListener(remoteStore, taskSource), remoteStore.a());
        call.request(2);
        call.sendMessage(this.message);
        call.halfClose();
    }

}
