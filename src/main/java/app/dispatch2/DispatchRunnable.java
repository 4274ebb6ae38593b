/*
 * Runs one of several unrelated actions on the UI or worker thread that executes it, chosen by
 * kind, with target cast to whatever that kind expects. Kinds cover returning an observatory URI
 * over a method channel and starting a load once; the SDK kinds are in SdkDispatchRunnable. Each
 * instance performs its one action every time run is called.
 */
package app.dispatch2;

import android.os.Handler;

import app.guru.system.GuruActivity;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.common.MethodChannel;

public  final class DispatchRunnable implements Runnable {

    public final Object target;
    public final int kind;
    public DispatchRunnable(Object target,int kind){
        this.kind=kind;
        this.target=target;
    }

    public final void run() {
        switch(this.kind){
            case 5:
                String data= FlutterJNI.getObservatoryUri();
                    ((MethodChannel.Result)this.target).success(data);
                return;
            case 6:
                GuruActivity activity = (GuruActivity) this.target;
                // compareAndSet lets only the first run start the load. The pending timeout is
                // removed before the load is posted, so the timeout cannot fire after loading has
                // begun.
                if (activity.isAttached.compareAndSet(false, true)) {
                    Handler handler = activity.mainHandler;
                    handler.removeCallbacks(activity.timeoutRunnable);
                    handler.post(new net.pubnative.lite.sdk.network.d(activity, 4));
                }
                return;
        }
    }
}
