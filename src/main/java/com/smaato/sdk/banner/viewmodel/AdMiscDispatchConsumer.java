/*
 * Groups one-argument callbacks behind a single Consumer implementation, using a branch number
 * chosen at construction and a captured object. On accept, the captured object and the incoming
 * value are cast to the types the chosen branch names. They are then forwarded to a static helper,
 * an event listener, a video or lifecycle component, or a VAST builder setter. The instance holds
 * no mutable state, so repeated calls with different arguments are independent of each other.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

public final class AdMiscDispatchConsumer implements Consumer {
    /**
     * Branch selector. Values 0 to 13 are listed, and any other value runs the SystemMediaPlayer
     * default branch.
     */
    public final int type;
    /**
     * Captured value. In some branches it is the receiver, such as a builder, and in others it is
     * plain data, such as the Boolean of type 0, passed as an argument.
     */
    public final Object target;

    public AdMiscDispatchConsumer(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            case 0:
                // The captured value is a Boolean and the incoming one a Consumer. The Boolean is
                // fixed at construction, so every call forwards the same flag.
                BannerViewModel.o((Boolean) this.target, (Consumer) object);
                return;
            case 1:
                AndroidXLifecycle.b((AndroidXLifecycle) this.target, (Lifecycle.Observer) object);
                return;
            case 2:
                ViewLifecycle.a((ViewLifecycle) this.target, (Lifecycle.Observer) object);
                return;
            case 3:
                ((EventListener) this.target).onAdLoaded((InterstitialAd) object);
                return;
            case 4:
                RewardedAdEventListenerNotifications.i((RewardedAdEventListenerNotifications) this.target, (com.smaato.sdk.rewarded.EventListener) object);
                return;
            case 5:
                MraidInteractor.j((MraidOrientationProperties) this.target, (MraidInteractor.Callback) object);
                return;
            case 6:
                MraidPresenterImpl.g((Whatever) this.target, (Consumer) object);
                return;
            case 7:
                VideoModuleInterface.C((VideoModuleInterface) this.target, (DiRegistry) object);
                return;
            // The cast is to Integer, so a boxed int works, but a Long or another numeric box
            // throws ClassCastException.
            case 8:
                ((Creative.Builder) this.target).setSequence((Integer) object);
                return;
            case 9:
                ((InLine.Builder) this.target).setAdTitle((String) object);
                return;
            case 10:
                ((JavaScriptResource.Builder) this.target).setBrowserOptional((String) object);
                return;
            case 11:
                ((UniversalAdId.Builder) this.target).setValue((String) object);
                return;
            // A null incoming value passes the Boolean cast and reaches
            // setFollowAdditionalWrappers as null.
            case 12:
                ((Wrapper.Builder) this.target).setFollowAdditionalWrappers((Boolean) object);
                return;
            case 13:
                ((SkipButtonVisibilityManager) this.target).onVideoComplete((VideoPlayerView) object);
                return;
            // Reached for type 14 and for every value outside 0 to 13, including negatives.
            default:
                SystemMediaPlayer.d((SystemMediaPlayer) this.target, (VideoPlayer.OnVolumeChangeListener) object);
                return;
        }
    }
}
