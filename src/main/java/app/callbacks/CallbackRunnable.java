/*
 * Packages one of twenty-nine deferred calls into library and app classes as a Runnable, so a call
 * and its two arguments can be handed to anything that accepts a Runnable and performed later. A
 * kind number chosen at construction selects the call. run casts the stored target and value to
 * the types that case expects before invoking it. All fields are final, so an instance repeats
 * exactly the same call every time run is invoked.
 */
package app.callbacks;

import android.app.Activity;
import android.graphics.SurfaceTexture;

import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.room.QueryInterceptorDatabase;
import androidx.window.area.RearDisplaySessionImpl;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import com.applovin.impl.sdk.l;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.inmobi.media.Ba;
import com.inmobi.media.D5;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.ironsource.adapters.vungle.banner.VungleBannerAdapter;
import com.ironsource.fj_2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.sq;
import com.ironsource.vj_2;
import com.ironsource.zl_2;
import com.renlarix.sdk.RenlaRixOmniAd;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.internal.persistence.FilePreferences;

import events.EventCallback;
import events.EventHandler;

import recording.ExceptionRecorder;

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.firebase.firestore.streamhandler.TransactionStreamHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import tasks.FusionAdsException;

import org.json.JSONObject;

import platform.RegistryEntry;
import platform.PlatformApiRegistry;

public final class CallbackRunnable implements Runnable {

    // Selects which deferred call runs, with target and value as its arguments.
    public final int kind;
    /**
     * Often target is an instance of the class whose static method is called. In cases 0, 10, 11,
     * 18, 23 and 24 it is another type, such as the Integer, AppEvent or JSONObject those calls
     * take.
     */
    public final Object target, value;

    /**
     * Shorthand for kind 10, with crossed-over storage: the String goes into value and the
     * AppEvent into target.
     */
    public CallbackRunnable(final String text, final AppEvent appEvent) {
        this.kind = 10;
        this.value = text;
        this.target = appEvent;
    }

    /**
     * General form. The caller must pair kind with objects whose runtime types match that case,
     * because nothing is checked until run casts them.
     */
    public CallbackRunnable(final int kind, final Object target, final Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // Any kind outside 0 to 28 reaches the default, which treats target as a
        // PlatformApiRegistry. A mismatch between kind and argument types shows up only here, as a
        // ClassCastException.
        switch (kind) {
            case 0: Store.a((Integer) target, (String) value); break;
            case 1: DownloadHelper.c((DownloadHelper) target, (IOException) value); break;
            case 2: SphericalGLSurfaceView.b((SphericalGLSurfaceView) target, (SurfaceTexture)value); break;
            case 3: QueryInterceptorDatabase.m((QueryInterceptorDatabase) target, (String) value); break;
            case 4: WindowAreaControllerImpl.RearDisplaySessionConsumer.a((WindowAreaControllerImpl.RearDisplaySessionConsumer) target, (RearDisplaySessionImpl) value); break;
            case 5: ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) target, (ArrayList) value); break;
            case 6: FilePreferences.a((FilePreferences) target, (HashMap) value); break;
            
            // Calls an instance method on target instead of a static helper, passing value as the
            // callback to handle.
            case 7: ((EventHandler) target).handle((EventCallback) value); break;
            
            case 8: l.a((l) target, (AppLovinBidTokenCollectionListener) value); break;
            case 9: AccessTokenManager.c((AccessTokenManager) target, (AccessToken.AccessTokenRefreshCallback) value); break;
            // Arguments go back out in String-then-AppEvent order, so new CallbackRunnable("id",
            // event) ends in OnDeviceProcessingManager.b("id", event).
            case 10: OnDeviceProcessingManager.b((String) value, (AppEvent) target); break;
            case 11: PangleAdapter.f((PAGInterstitialAd) target, (Activity) value); break;
            case 12: fj_2.f((fj_2) target, (IronSourceError) value); break;
            case 13: sq.b((sq) target, (vj_2) value); break;
            case 14: zl_2.c((zl_2) target, (Runnable) value); break;
            case 15: RenlaRixOmniAd.d((RenlaRixOmniAd) target, (RenlaRixOmniAd.Position) value); break;
            case 16: SmaatoSdkRepository.q((SmaatoSdkRepository) target, (Consumer) value); break;
            case 17: ShowOperationState.d((ShowOperationState) target, (UnityAds.UnityAdsShowCompletionState) value); break;
            // The JSONObject stored as target goes first and the adapter held in value goes
            // second, the reverse of the owner-first pattern of most cases.
            case 18: VungleBannerAdapter.a((JSONObject) target, (VungleBannerAdapter) value); break;
            case 19: ((ExceptionRecorder)target).applySettings((settings.SettingsProvider) value); break;
            case 20: AudioRendererEventListener.EventDispatcher.f((AudioRendererEventListener.EventDispatcher) target, (Exception) value); break;
            case 21: FullScreenAd.l((FullScreenAd) target, (PrivacySheetParams) value); break;
            case 22: AdView.s((AdView) target, (io.bidmachine.rendering.model.Error) value); break;
            case 23: FlutterFirebaseFirestorePlugin.r((GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) target, (GeneratedAndroidFirebaseFirestore.Result) value); break;
            
            case 24: TransactionStreamHandler.b((EventChannel.EventSink) target, (HashMap) value); break;
            
            case 25: Ba.a((Ba) target, (String) value); break;
            case 26: D5.c((D5) target, (String) value); break;
            case 27: {
                // Runs the task, then releases the owner's lock.
                FusionAdsException owner = (FusionAdsException) target;
                try {
                    ((Runnable) value).run();
                } finally {
                    // The release follows the task's end, so the lock stays held for the whole time
                    // the task runs.
                    owner.lock.release();
                }
                break;
            }
            // Delivers value to a method-channel result; value must be a String or null for the
            // cast to succeed.
            case 28: ((MethodChannel.Result) target).success(((String) value)); break;
            // Unpacks the entry and passes its key and value fields to register as two separate
            // arguments.
            default: ((PlatformApiRegistry) target).register(((RegistryEntry) value).key, ((RegistryEntry) value).value); break;
            
        }
    }

}
