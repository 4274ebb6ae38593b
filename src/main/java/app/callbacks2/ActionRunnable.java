/*
 * Defers one of five calls into media, ad-network and Firebase dynamic-link code: run() switches
 * on branch and casts the four stored objects, owner, arg, data and listener, to the types that
 * case needs. A general constructor takes any branch, and a typed one fixes the IronSource
 * native-ad path. Construction must pair branch with matching object types; a mismatch shows only
 * as a ClassCastException when run() executes.
 */
package app.callbacks2;

import android.content.Context;

import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter$a;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;

import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public final class ActionRunnable implements Runnable {
    public final int branch;
    public final Object owner;
    public final Object arg;
    public final Object data;
    public final Object listener;

    /**
     * Sets branch 4, which has no case of its own and is served by the default, and stores each
     * argument in the field that the default case reads back.
     */
    public ActionRunnable(IronSourceNativeAdAdapter ironSourceNativeAdAdapter, JSONObject json,
                          NativeAdSmashListener nativeAdSmashListener, String str) {
        this.branch = 4;
        this.owner = ironSourceNativeAdAdapter;
        this.data = json;
        this.listener = nativeAdSmashListener;
        this.arg = str;
    }

    @Override
    public final void run() {
        switch (branch) {
            // The completion source sits in listener, not data; data carries the t9.b_2 value that
            // goes along with the String arg.
            case 0: {
                TaskCompletionSource taskCompletionSource =
                        (TaskCompletionSource) this.listener;
                FlutterFirebaseDynamicLinksPlugin.c(
                        (FlutterFirebaseDynamicLinksPlugin) this.owner,
                        (String) this.arg,
                        (t9.b_2) this.data,
                        taskCompletionSource
                );
                return;
            }
            case 1: {
                androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.b(
                        (androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher) this.owner,
                        (androidx.media3.exoplayer.source.MediaSourceEventListener) this.arg,
                        (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) this.data,
                        (androidx.media3.exoplayer.source.MediaLoadData) this.listener
                );
                return;
            }
            case 2: {
                File file =
                        (File) this.arg;
                com.applovin.impl.sdk.c.b(
                        (com.applovin.impl.sdk.c) this.owner,
                        file,
                        (com.applovin.impl.sdk.c.c_2) this.data,
                        (com.applovin.impl.sdk.c.a_2) this.listener
                );
                return;
            }
            case 3: {
                MintegralMediationAdapter mintegralMediationAdapter =
                        (MintegralMediationAdapter) this.owner;
                // getClass() here only forces a NullPointerException if owner is null, because the
                // init call itself goes through the static field c.
                mintegralMediationAdapter.getClass();
                // The Context in data is used twice: once as the init argument, and once inside
                // the wrapper that also holds the InitializationCompleteCallback from listener.
                MintegralMediationAdapter.c.init(
                        (Map) this.arg,
                        (Context) this.data,
                        new MintegralMediationAdapter$a(
                                (Context) this.data,
                                (InitializationCompleteCallback) this.listener
                        )
                );
                return;
            }
            default: {
                // Reached by the typed constructor's branch 4 and by any value outside 0 to 3.
                IronSourceNativeAdAdapter.a(
                        (IronSourceNativeAdAdapter) this.owner,
                        (JSONObject) this.data,
                        (NativeAdSmashListener) this.listener,
                        (String) this.arg
                );
                return;
            }
        }
    }

    /**
     * Parameters map one-to-one onto the fields run() reads, with branch last.
     */
    public ActionRunnable(Object owner, Object arg, Object data, Object listener, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.arg = arg;
        this.data = data;
        this.listener = listener;
    }
}
