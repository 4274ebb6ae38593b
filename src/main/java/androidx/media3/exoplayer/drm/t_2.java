/*
 * Defers one of several calls behind a Runnable holding a case id and three untyped slots. run()
 * casts the slots per id and forwards them to a static helper, except in the default, which starts
 * a VideoSynthesizer and reports failures. The four-argument constructor takes any id, while the
 * three-argument one always builds case 4. Slot types must match the id, or run() fails with a
 * ClassCastException.
 */
package androidx.media3.exoplayer.drm;

import android.os.Handler;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.applovin.impl.g4_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.C0;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.c;

import io.bidmachine.media3.common.util.Util;
import io.bidmachine.rendering.measurer.BaseCompositeMeasurer;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import results.PluginResultPayload;

import ralrotro.VideoSynthesizer;

public final class t_2 implements Runnable {
    /**
     * Case selector; 0 to 8 are forwards, and any other value, such as 9, runs the
     * VideoSynthesizer default.
     */
    public final int b;
    /**
     * Second constructor argument (firstArg), the main input of most cases.
     */
    public final Object d;
    /**
     * First constructor argument, usually the object acted on; in case 4 it holds the finish
     * callback.
     */
    public final Object c_3;
    /**
     * Third constructor argument, often the listener, result or completion source.
     */
    public final Object e;

    public t_2(
            Object receiver, Object firstArg, Object secondArg, int id) {
        this.b = id;
        this.c_3 = receiver;
        this.d = firstArg;
        this.e = secondArg;
    }

    @Override
    public final void run() {
        switch (b) {
            case 2: {
                g4_2.b_2 listener =
                        (g4_2.b_2) this.e;
                // The Executor from d sits between the g4_2 instance and the listener in the call.
                g4_2.a(
                        (g4_2) this.c_3,
                        (Executor) this.d,
                        listener
                );
                break;
            }
            case 0: {
                v7.DrmLicenseRequest request = (v7.DrmLicenseRequest) this.d;
                // The order is reshuffled: the DrmSession from e comes first, then the helper from
                // c_3 and the request from d.
                OfflineLicenseHelper.e((DrmSession) this.e, (OfflineLicenseHelper) this.c_3, request);
                break;
            }
            case 1: {
                QueryInterceptorProgram program = (QueryInterceptorProgram) this.e;
                // Database, query and program are passed in slot order c_3, d, e.
                QueryInterceptorDatabase.r(
                        (QueryInterceptorDatabase) this.c_3,
                        (SupportSQLiteQuery) this.d,
                        (QueryInterceptorProgram) program
                );
                break;
            }
            case 6: {
                GeneratedAndroidFirebaseFirestore.Result<Void> result =
                        (GeneratedAndroidFirebaseFirestore.Result) this.e;
                FlutterFirebaseFirestorePlugin.g(
                        (GeneratedAndroidFirebaseFirestore.DocumentReferenceRequest) this.d,
                        (GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) this.c_3,
                        (GeneratedAndroidFirebaseFirestore.Result) result
                );
                break;
            }
            case 4:
                // The request, the finish callback from c_3 and the untyped e are passed in that
                // order; the three-argument constructor always builds this case.
                Util.e((v7.DrmLicenseRequest) this.d,
                        (Runnable) this.c_3, this.e);
                break;
            case 3: {
                AbstractAdapter adapter = (AbstractAdapter) this.c_3;
                String id = (String) this.d;
                List packageNames = (List) this.e;
                c.f(adapter, id, packageNames);
                break;
            }
            case 5: {
                PluginResultPayload payload = (PluginResultPayload) this.d;
                TaskCompletionSource taskCompletionSource =
                        (TaskCompletionSource) this.e;
                FlutterFirebaseCorePlugin.h((FlutterFirebaseCorePlugin) this.c_3, payload, taskCompletionSource);
                break;
            }
            case 8: {
                BaseCompositeMeasurer measurer = (BaseCompositeMeasurer) this.c_3;
                android.os.Handler handler = (android.os.Handler) this.d;
                java.lang.Runnable runnable = (java.lang.Runnable) this.e;
                BaseCompositeMeasurer.a(measurer, handler, runnable);
                break;
            }
            case 7: {
                C0 dispatcher = (C0) this.c_3;
                Function0 originalRunnable = (Function0) this.d;
                Function1 runnableHandler =
                        (Function1) this.e;
                C0.a(dispatcher, originalRunnable, runnableHandler);
                break;
            }
            default: {
                VideoSynthesizer synthesizer = (VideoSynthesizer) this.c_3;
                MethodCall call = (MethodCall) this.d;
                MethodChannel.Result result = (MethodChannel.Result) this.e;
                // Any Throwable from start, Errors included, is caught and sent back as a
                // create_error result instead of escaping run().
                try {
                    synthesizer.start(call, result);
                } catch (Throwable e) {
                    // The exception message fills both the message and details fields; an
                    // exception with no message yields null in both.
                    result.error("create_error", e.getMessage(), e.getMessage());
                }
                break;
            }
        }
    }

    /**
     * Fixes the id to 4; the finish callback is stored in c_3, the slot other cases use for their
     * receiver.
     */
    public t_2(
            v7.DrmLicenseRequest task, Runnable finishCallback, Object secondArg) {
        this.b = 4;
        this.d = task;
        this.c_3 = finishCallback;
        this.e = secondArg;
    }
}
