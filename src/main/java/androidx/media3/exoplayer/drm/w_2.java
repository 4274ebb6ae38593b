/*
 * Defers one call chosen by an int selector, with a receiver in owner and two arguments in first
 * and second. Most branches cast the slots and forward them to a single method. The largest branch
 * streams a bundle into local storage and reports progress and completion to a callback. The last
 * branch builds a message before sending it. The slot types are checked only by the casts in
 * run(), so whoever constructs this must match them to kind.
 */
package androidx.media3.exoplayer.drm;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebView;

import androidx.media3.exoplayer.analytics.k0_2;

import ca.y_2;
import ca.z_2;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.l2_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.inmobi.media.D5;
import com.inmobi.media.L7;
import com.inmobi.media.Ob;
import com.inmobi.media.R7;
import com.inmobi.media.Sb;
import com.ironsource.v6_2;
import com.ironsource.v6_2$a;
import com.ogury.ad.internal.h1_2;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;

import ea.c;
import ea.d;
import ea.e;

import fa.h0_2;
import fa.s_2;

import io.bidmachine.util.Executable;
import io.bidmachine.util.appintents.IntentUtilsKt;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Runs one of several deferred calls, selected by {@code kind}. */
public final class w_2 implements Runnable {
    /**
     * Chooses the branch of run(): cases exist for 0 to 13, and any other value takes the default
     * branch.
     */
    public final int kind;
    /**
     * Receiver of most deferred calls, though for kinds 11 and 13 it carries a plain argument
     * instead (a String or a Context).
     */
    public final Object owner;
    public final Object first;
    public final Object second;

    public w_2(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                v7.t_2 request = (v7.t_2) this.first;
                OfflineLicenseHelper helper = (OfflineLicenseHelper) this.owner;
                // The request is read from first and the session from second, the opposite slots
                // from case 0 in v_2.
                OfflineLicenseHelper.c((DrmSession) this.second, helper, request);
                return;
            case 1:
                l2_2.p((AppLovinAdViewEventListener) this.owner, (AppLovinAd) this.first, (AppLovinAdView) this.second);
                return;
            case 2:
                com.applovin.impl.mediation.h mediationAdapter = (com.applovin.impl.mediation.h) this.owner;
                MaxAdapterResponseParameters parameters = (MaxAdapterResponseParameters) this.first;
                Activity activity = (Activity) this.second;
                com.applovin.impl.mediation.h.b(mediationAdapter, parameters, activity);
                return;
            case 3:
                AppLovinAdServiceImpl adService = (AppLovinAdServiceImpl) this.owner;
                AppLovinError error = (AppLovinError) this.first;
                AppLovinAdLoadListener callback = (AppLovinAdLoadListener) this.second;
                AppLovinAdServiceImpl.b(adService, error, callback);
                return;
            case 4:
                v6_2$a.b((v6_2) this.owner, (View) this.first, (View) this.second);
                return;
            case 5:
                LoadOperationState loadOperationState = (LoadOperationState) this.owner;
                UnityAds.UnityAdsLoadError error2 = (UnityAds.UnityAdsLoadError) this.first;
                String loadError = (String) this.second;
                LoadOperationState.b(loadOperationState, error2, loadError);
                return;
            case 6:
                // Loads a bundle from the stream, reporting progress to the callback; the stream is always closed.
                ea.f bundleSource = (ea.f) this.first;
                InputStream bundleStream = bundleSource.b;
                y_2 callback2 = (y_2) this.second;
                s_2 firestoreClient = (s_2) this.owner;
                // The sync engine, its store and the store's persistence are resolved up front, so
                // the same objects serve the newer-bundle check, the apply step and the final
                // save.
                h0_2 syncEngine = firestoreClient.i;
                ha.o store = syncEngine.a;
                com.google.crypto.tink.shaded.protobuf.g_2 persistence = store.a;
                try {
                    try {
                        // Metadata is read lazily: while bundleSource.c is null, the first stream
                        // element must be the metadata object. It is cached in c, and the byte
                        // counter e is reset to 0 so that later progress is measured from after
                        // the metadata.
                        e bundleMetadata = bundleSource.c;
                        if (bundleMetadata == null) {
                            c firstElement = bundleSource.c();
                            if (!(firstElement instanceof e)) {
                                bundleSource.a("Expected first element in bundle to be a metadata object");
                                throw null;
                            }
                            bundleMetadata = (e) firstElement;
                            bundleSource.c = bundleMetadata;
                            bundleSource.e = 0L;
                        }
                        // Asks persistence, under the label "Has newer bundle", whether this
                        // bundle should be skipped; when the answer is true, nothing past the
                        // metadata is read and the callback gets a single completed event.
                        boolean hasNewerBundle = (Boolean) persistence.t("Has newer bundle", new k0_2(4, store, bundleMetadata));
                        z_2.a_2 state = z_2.a_2.SUCCESS;
                        if (hasNewerBundle) {
                            int documentCount = bundleMetadata.d;
                            long byteCount = bundleMetadata.e;
                            // Reported as fully done, with loaded equal to total for both counts:
                            // for example, a bundle with 5 documents and 1200 bytes reports 5 of 5
                            // and 1200 of 1200 with state SUCCESS.
                            z_2 streamEvent = new z_2(documentCount, documentCount, byteCount, byteCount, null, state);
                            callback2.c(streamEvent);
                        } else {
                            int totalDocuments = bundleMetadata.d;
                            z_2.a_2 state2 = z_2.a_2.RUNNING;
                            long totalBytes = bundleMetadata.e;
                            // The first progress event starts at zero documents and zero bytes out
                            // of the metadata totals, with state RUNNING.
                            z_2 streamEvent2 = new z_2(0, totalDocuments, 0L, totalBytes, null, state2);
                            callback2.d(streamEvent2);
                            // bundleCallback receives every element read, turns each one into an
                            // optional progress event, and later supplies the collected result to
                            // the sync engine.
                            d bundleCallback = new d(store, bundleMetadata);
                            long previousBytes = 0L;
                            while (true) {
                                e currentMetadata = bundleSource.c;
                                if (currentMetadata == null) {
                                    c blockElement = bundleSource.c();
                                    if (!(blockElement instanceof e)) {
                                        bundleSource.a("Expected first element in bundle to be a metadata object");
                                        throw null;
                                    }
                                    bundleSource.c = (e) blockElement;
                                    bundleSource.e = 0L;
                                }
                                // Each element is passed with the bytes consumed since the
                                // previous one: for example, if e reads 300 and the last element
                                // ended at 120, the element is passed with a delta of 180.
                                c blockElement2 = bundleSource.c();
                                if (blockElement2 != null) {
                                    long bytesRead = bundleSource.e;
                                    long bytesDelta = bytesRead - previousBytes;
                                    z_2 changeResult = bundleCallback.a(blockElement2, bytesDelta);
                                    // A null result means this element produced no progress to
                                    // report, so the callback hears only about events that
                                    // bundleCallback actually returns.
                                    if (changeResult != null) {
                                        callback2.d(changeResult);
                                    }
                                    previousBytes = bytesRead;
                                } else {
                                    // A null element ends the stream. The accumulated changes go
                                    // to the sync engine first, then the metadata is saved under
                                    // "Save bundle", and only after both does the callback get its
                                    // completion event.
                                    syncEngine.b(bundleCallback.b(), null);
                                    persistence.u("Save bundle", new androidx.constraintlayout.motion.widget.a_2(23, store, bundleMetadata));
                                    int finalDocuments = bundleMetadata.d;
                                    long finalBytes = bundleMetadata.e;
                                    z_2 streamEvent3 = new z_2(finalDocuments, finalDocuments, finalBytes, finalBytes, null, state);
                                    callback2.c(streamEvent3);
                                    break;
                                }
                            }
                        }
                    } catch (Exception failure) {
                        // Any exception while reading or applying the bundle is logged and turned
                        // into an INVALID_ARGUMENT error for the callback, so run() returns
                        // normally and the stream is still closed below.
                        ma.m_2.d("Firestore", "Loading bundle failed : %s", failure);
                        FirebaseFirestoreException exception = new FirebaseFirestoreException("Bundle failed to load", FirebaseFirestoreException.a_2.INVALID_ARGUMENT, failure);
                        callback2.b(exception);
                    }
                } catch (Throwable fatal) {
                    // Any other throwable closes the stream and is rethrown; a failure to close is
                    // only logged, so it cannot replace the original throwable.
                    try {
                        bundleStream.close();
                    } catch (IOException closeError) {
                        ma.m_2.d("SyncEngine", "Exception while closing bundle", closeError);
                    }
                    throw fatal;
                }
                try {
                    bundleStream.close();
                } catch (IOException closeError) {
                    ma.m_2.d("SyncEngine", "Exception while closing bundle", closeError);
                }
                return;
            case 7:
                ClientCertRequest handler = (ClientCertRequest) this.second;
                WebViewClientProxyApi.WebViewClientCompatImpl.s((WebViewClientProxyApi.WebViewClientCompatImpl) this.owner, (WebView) this.first, handler);
                return;
            case 8:
                WebViewClientProxyApi.WebViewClientImpl.D((WebViewClientProxyApi.WebViewClientImpl) this.owner, (WebView) this.first, (String) this.second);
                return;
            case 9:
                D5.a((D5) this.owner, (String) this.first, (String) this.second);
                return;
            case 10:
                L7.a((L7) this.owner, (R7) this.first, (ViewGroup) this.second);
                return;
            case 11:
                // Here owner holds a String argument rather than a receiver object.
                Ob.c((String) this.owner, (Map) this.first, (Sb) this.second);
                return;
            case 12:
                h1_2.a((h1_2) this.owner, (Function1) this.first, (Throwable) this.second);
                return;
            case 13:
                // Here owner holds the Context passed as the first argument.
                IntentUtilsKt.a((Context) this.owner, (String) this.first, (Executable) this.second);
                return;
            default:
                wb.d sender = (wb.d) this.owner;
                // getClass() forces a NullPointerException for a null sender before the builder is
                // created.
                sender.getClass();
                // A fresh builder gets the value from first set on it, and is then passed,
                // together with second, to the sender's d method.
                yb.i_2.b_2 builder = yb.i_2.n();
                builder.h((yb.g_2) this.first);
                sender.d(builder, (yb.d) this.second);
        }
    }
}
