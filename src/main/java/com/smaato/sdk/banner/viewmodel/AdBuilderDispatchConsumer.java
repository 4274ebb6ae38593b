/*
 * Works like the other switch-based consumers: a single Consumer class stands in for many small
 * callbacks. The constructor captures a target and a branch number, and accept casts the target
 * and the incoming value, then forwards them to a view-model helper, a lifecycle helper, an event
 * listener or a VAST model builder setter. Both fields are final, so the branch an instance takes
 * never changes after construction.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.HashMap;
import java.util.List;

public final class AdBuilderDispatchConsumer implements Consumer {
    /**
     * Branch selector. Values 0 to 12 are listed, and anything else, including negatives, falls to
     * the Wrapper.Builder default.
     */
    public final int type;
    /**
     * Captured object whose class must match the cast of the selected branch, such as a HashMap
     * for type 2 or a builder for types 7 to 13.
     */
    public final Object target;

    public AdBuilderDispatchConsumer(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            case 0:
                BannerViewModel.m((BannerViewModel) this.target, (AdRequest) object);
                return;
            case 1:
                ActivityLifecycle.c((ActivityLifecycle) this.target, (Lifecycle.Observer) object);
                return;
            case 2:
                // Unlike most branches, here the incoming String is passed first and the captured
                // map second. The same map instance is handed over on every call.
                HashMap hashMap = (HashMap) this.target;
                InterstitialCsmAdLoader.b((String) object, hashMap);
                return;
            case 3:
                InterstitialAdActivity.d((InterstitialAdActivity) this.target, (Boolean) object);
                return;
            case 4:
                ((EventListener) this.target).onAdClicked((InterstitialAd) object);
                return;
            case 5:
                ((com.smaato.sdk.rewarded.EventListener) this.target).onCompanionAdClicked((RewardedInterstitialAd) object);
                return;
            case 6:
                MraidInteractor.q((MraidExposureProperties) this.target, (MraidInteractor.Callback) object);
                return;
            case 7:
                ((Companion.Builder) this.target).setRenderingMode((String) object);
                return;
            case 8:
                ((Creative.Builder) this.target).setId((String) object);
                return;
            case 9:
                ((JavaScriptResource.Builder) this.target).setApiFramework((String) object);
                return;
            // Delivery is not a String, so the value handed to a type 10 consumer must already be
            // a Delivery object.
            case 10:
                ((MediaFile.Builder) this.target).setDelivery((Delivery) object);
                return;
            case 11:
                ((UniversalAdId.Builder) this.target).setIdValue((String) object);
                return;
            case 12:
                ((Verification.Builder) this.target).setVerificationParameters((String) object);
                return;
            // Type 13 and every unlisted number land here, so the incoming value must be a List or
            // the cast throws ClassCastException.
            default:
                ((Wrapper.Builder) this.target).setAdVerifications((List) object);
                return;
        }
    }
}
