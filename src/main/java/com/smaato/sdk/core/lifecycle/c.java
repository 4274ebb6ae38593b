/*
 * Bundles sixteen different one-argument callbacks into a single Consumer type, whose branch is
 * chosen by a tag given to the constructor together with a captured object. Accept casts that
 * object and the incoming value, then dispatches. Lifecycle and Handler events go to static
 * helpers, and ad listeners and view models are told about closing, TTL expiry or a loaded
 * AdResponse. VAST builders receive field values, and a VastElementPresenterImpl receives an
 * error. The tag stays fixed for the instance's life, so one instance always performs the same
 * action.
 */
package com.smaato.sdk.core.lifecycle;

import android.os.Handler;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

public final class c implements Consumer {
    // Selects which action accept runs on the captured object b.
    public final int a;
    public final Object b;

    public c(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Any tag outside 0 to 14 reaches the default branch, which treats b as an
        // InterstitialModuleInterface and the argument as a DiRegistry, so tag 15 and tag -1
        // behave the same.
        switch (this.a) {
            case 0:
                ActivityLifecycle.a((ActivityLifecycle) this.b, (Lifecycle.Observer) obj);
                return;
            case 1:
                ProcessLifecycleOwner.b((ProcessLifecycleOwner) this.b, (Handler) obj);
                return;
            case 2:
                // Here the captured object is itself a Consumer and the incoming value a
                // Throwable, and both are handed on unchanged.
                SmaatoSdkRepository.k((Consumer) this.b, (Throwable) obj);
                return;
            case 3:
                // Unlike the other forwarding branches, here the consumed value is a Consumer and
                // the captured Boolean is passed first. Argument order therefore differs from
                // branch to branch and must match each helper's parameters.
                SmaatoSdkViewModel.c((Boolean) this.b, (Consumer) obj);
                return;
            case 4:
                InterstitialAdActivity.c((InterstitialAdActivity) this.b, (Boolean) obj);
                return;
            case 5:
                ((EventListener) this.b).onAdClosed((InterstitialAd) obj);
                return;
            case 6:
                ((InterstitialAdBaseViewModel) this.b).onAdLoadingSucceeded((AdResponse) obj);
                return;
            case 7:
                NativeAdViewModel.h((NativeAdViewModel) this.b, (AdResponse) obj);
                return;
            case 8:
                ((com.smaato.sdk.rewarded.EventListener) this.b).onAdTTLExpired((RewardedInterstitialAd) obj);
                return;
            case 9:
                MraidPresenterImpl.i((MraidPresenterImpl) this.b, (RichMediaAdContentView) obj);
                return;
            case 10:
                ((Ad.Builder) this.b).setAdType((String) obj);
                return;
            case 11:
                ((Icon.Builder) this.b).setProgram((String) obj);
                return;
            case 12:
                ((InLine.Builder) this.b).setAdServingId((String) obj);
                return;
            case 13:
                ((MediaFile.Builder) this.b).setApiFramework((String) obj);
                return;
            case 14:
                ((VastElementPresenterImpl) this.b).onError((VastElementException) obj);
                return;
            default:
                InterstitialModuleInterface.b((InterstitialModuleInterface) this.b, (DiRegistry) obj);
                return;
        }
    }
}
