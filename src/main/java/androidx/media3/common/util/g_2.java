/*
 * Packs a deferred call with three objects into a Runnable. The constructor stores a selector, a
 * target and two arguments, and run() switches on the selector to cast them and pass them on. Most
 * cases forward to one static method or callback. Case 12 instead runs a whole database batch
 * taken from a MethodCall, replies once through MethodChannel.Result, and stops at the first error
 * unless told to continue. The fields are final, so repeated runs repeat the same call.
 */
package androidx.media3.common.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.InputEvent;
import android.widget.ImageView;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.h;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.r_2;
import com.applovin.impl.x6_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.Ba;
import com.inmobi.media.w5_2;
import com.ironsource.in_2;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.smaato.sdk.nativead.repository.NativeAdRepository;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import database.CursorResultBuilder;
import database.DatabaseRegistry;

import operation.DbBatchOperation;

import exceptions.ExceptionRecorder;

import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import drm.DrmLicenseRequest;
import drm.LicenseCallback;
import drm.LicenseClient;

/** Deferred call on {@link #c} with the arguments {@link #d} and {@link #e}; {@link #b} selects which call runs. */
public final class g_2 implements Runnable {
    /**
     * Selects the case in run(); any value outside 0 to 17, negative ones included, reaches the
     * default NativeAdRepository call.
     */
    public final int b;
    /**
     * First argument after the target; a value of the wrong type for the selected case makes run()
     * throw ClassCastException.
     */
    public final Object d;
    /**
     * Second argument; case 5 passes it on uncast, and every other case casts it to that case's
     * type.
     */
    public final Object e;
    /**
     * Target of the call, passed first or called directly in every case.
     */
    public final Object c;

    @Override
    public final void run() {
        Object firstArg = this.d;
        Object target = this.c;
        Object secondArg = this.e;
        // Every case returns after its single call, except case 12, which can return early from
        // inside its batch loop.
        switch (this.b) {
            case 0:
                Util.c((LicenseClient) target, (DrmLicenseRequest) firstArg, (LicenseCallback) secondArg);
                return;
            case 1:
                AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) target, (Format) firstArg, (DecoderReuseEvaluation) secondArg);
                return;
            case 2:
                ((BiConsumer) target).accept((String) firstArg, (com.google.firebase.remoteconfig.internal.b_2) secondArg);
                return;
            case 3:
                l2_2.K((AppLovinAdViewEventListener) target, (AppLovinAd) firstArg, (AppLovinAdView) secondArg);
                return;
            case 4:
                h.s((h) target, (MaxAdapterResponseParameters) firstArg, (Activity) secondArg);
                return;
            case 5:
                n_2.a((n_2) target, (Long) firstArg, secondArg);
                return;
            case 6:
                r_2.b((r_2) target, (List) firstArg, (InputEvent) secondArg);
                return;
            case 7:
                x6_2.b((com.applovin.impl.sdk.k) target, (String) firstArg, (com.applovin.impl.sdk.ad.b_2) secondArg);
                return;
            case 8:
                CustomTabLoginMethodHandler.b((CustomTabLoginMethodHandler) target, (LoginClient.Request) firstArg, (Bundle) secondArg);
                return;
            case 9:
                NativeAppLoginMethodHandler.b((NativeAppLoginMethodHandler) target, (LoginClient.Request) firstArg, (Bundle) secondArg);
                return;
            case 10:
                in_2.Q((in_2) target, (AdapterNativeAdData) firstArg, (AdapterNativeAdViewBinder) secondArg);
                return;
            case 11:
                VastEventTracker.c((VastEventTracker) target, (Tracking) firstArg, (PlayerState) secondArg);
                return;
            case 12:
                HashMap databases = DatabaseRegistry.databases;
                CursorResultBuilder cursorResultBuilder = (CursorResultBuilder) target;
                MethodChannel.Result result = (MethodChannel.Result) secondArg;
                MethodCall call = (MethodCall) firstArg;
                // Both flags hold only for a Boolean TRUE argument; a missing or non-Boolean value
                // reads as false.
                boolean noResult = Boolean.TRUE.equals(call.argument("noResult"));
                boolean continueOnError = Boolean.TRUE.equals(call.argument("continueOnError"));
                List operations = (List) call.argument("operations");
                // Collects one entry per operation, in batch order: a result, or an error when
                // continueOnError lets a failure through.
                ArrayList results = new ArrayList();
                // Runs each batch entry; stops at the first failure unless errors are to be skipped.
                for (Map map : (List<Map>) operations) {
                    // Each map becomes its own operation carrying noResult; its errorInfo supplies
                    // the code, message and details of any error reply.
                    DbBatchOperation operation = new DbBatchOperation(map, noResult);
                    String method = operation.getMethod();
                    DbBatchOperation.ErrorInfo errorInfo = operation.errorInfo;
                    switch (method) {
                        case "execute":
                            // Of the four methods, only execute calls success(null) itself before
                            // its result is added; insert, update and query add their result
                            // straight after a true return.
                            if (!cursorResultBuilder.execute(operation)) {
                                if (continueOnError) {
                                    operation.addError(results);
                                    continue;
                                }
                                // Without continueOnError, the first failure sends its code,
                                // message and details and ends the batch. For example, with
                                // insert, a failing update, then query, the query never runs and
                                // no list is sent. With continueOnError, all three run and the
                                // list holds a result, an error, then a result.
                                result.error(errorInfo.code, errorInfo.message, errorInfo.details);
                                break;
                            }
                            operation.success(null);
                            operation.addResult(results);
                            continue;
                        case "insert":
                            if (cursorResultBuilder.insert(operation)) {
                                operation.addResult(results);
                                continue;
                            }
                            if (continueOnError) {
                                operation.addError(results);
                                continue;
                            }
                            result.error(errorInfo.code, errorInfo.message, errorInfo.details);
                            break;
                        case "update":
                            if (cursorResultBuilder.update(operation)) {
                                operation.addResult(results);
                                continue;
                            }
                            if (continueOnError) {
                                operation.addError(results);
                                continue;
                            }
                            result.error(errorInfo.code, errorInfo.message, errorInfo.details);
                            break;
                        case "query":
                            if (cursorResultBuilder.query(operation)) {
                                operation.addResult(results);
                                continue;
                            }
                            if (continueOnError) {
                                operation.addError(results);
                                continue;
                            }
                            result.error(errorInfo.code, errorInfo.message, errorInfo.details);
                            break;
                        default:
                            // An unknown method always ends the batch with a bad_param error, even
                            // when continueOnError is set.
                            result.error("bad_param", android.support.v4.media.g_2.c("Batch method '", method, "' not supported"), null);
                            break;
                    }
                    // Reached only after an error reply, since every success path continues the
                    // loop; returning here keeps a second reply from being sent.
                    return;
                }
                // An empty operation list reaches here at once and replies with an empty list, or
                // with null when noResult is set.
                if (noResult) {
                    result.success(null);
                } else {
                    result.success(results);
                }
                return;
            case 13:
                ((ExceptionRecorder) target).metadata.setValue((String) firstArg, (String) secondArg);
                return;
            case 14:
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) target, (DrmSessionEventListener) firstArg, (Exception) secondArg);
                return;
            case 15:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) target, (com.google.common.collect.i_2) firstArg, (Timeline) secondArg);
                return;
            case 16:
                FlutterFirebaseCrashlyticsPlugin.i((FlutterFirebaseCrashlyticsPlugin) target, (Map) firstArg, (TaskCompletionSource) secondArg);
                return;
            case 17:
                w5_2.a((w5_2) target, (Ba) firstArg, (Context) secondArg);
                return;
            default:
                NativeAdRepository.s((NativeAdRepository) target, (Uri) firstArg, (ImageView) secondArg);
                return;
        }
    }

    /**
     * The selector comes last here, unlike in d, whose constructor takes it first.
     */
    public g_2(Object target, Object firstArg, Object secondArg, int opcode) {
        this.b = opcode;
        this.c = target;
        this.d = firstArg;
        this.e = secondArg;
    }
}
