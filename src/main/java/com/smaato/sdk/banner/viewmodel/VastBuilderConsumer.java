/*
 * Lets one Consumer class serve many one-argument callbacks. The constructor fixes a branch number
 * and a captured target. On each accept, the target and the incoming value are cast to the types
 * the branch expects and passed to a listener, a static helper, a module-registration helper or a
 * VAST builder setter. Instances keep no other state, so calls do not affect one another.
 */
package com.smaato.sdk.banner.viewmodel;

import android.widget.TextView;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.view.ViewDelegateStorage;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.iahb.InAppBiddingException;
import com.smaato.sdk.iahb.SmaatoSdkInAppBidding;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicReference;

public final class VastBuilderConsumer implements Consumer {
    /**
     * Branch selector. Values 0 to 11 are listed, and any other value runs the CoreModuleInterface
     * default.
     */
    public final int type;
    /**
     * Captured object. Its runtime class must fit the selected branch, for example an
     * AtomicReference for type 3.
     */
    public final Object target;

    public VastBuilderConsumer(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            case 0:
                ((BannerView.EventListener) this.target).onAdImpression((BannerView) object);
                return;
            case 1:
                SmaatoSdkBrowserActivity.j((String) this.target, (TextView) object);
                return;
            case 2:
                LifecycleAdapter.f((LifecycleAdapter) this.target, (Lifecycle.Observer) object);
                return;
            case 3:
                // The captured AtomicReference is the same object on every call, so every
                // exception this instance receives is forwarded together with that one reference.
                SmaatoSdkInAppBidding.b((AtomicReference) this.target, (InAppBiddingException) object);
                return;
            case 4:
                InterstitialAdActivity.f((InterstitialAdActivity) this.target, (ViewDelegateStorage) object);
                return;
            case 5:
                MraidInteractor.n((MraidLocationProperties) this.target, (MraidInteractor.Callback) object);
                return;
            case 6:
                VideoModuleInterface.j((VideoModuleInterface) this.target, (DiRegistry) object);
                return;
            case 7:
                ((AdParameters.Builder) this.target).setParameters((String) object);
                return;
            case 8:
                ((MediaFile.Builder) this.target).setId((String) object);
                return;
            case 9:
                ((StaticResource.Builder) this.target).setUri((String) object);
                return;
            case 10:
                ((Wrapper.Builder) this.target).setVastAdTagUri((String) object);
                return;
            case 11:
                // The Tracking value is fixed at construction, and a LinkedList is supplied on
                // each call.
                VastEventTrackerCreator.a((Tracking) this.target, (LinkedList) object);
                return;
            // Reached for type 12 and every unlisted value, including negatives.
            default:
                CoreModuleInterface.w((CoreModuleInterface) this.target, (DiRegistry) object);
                return;
        }
    }
}
