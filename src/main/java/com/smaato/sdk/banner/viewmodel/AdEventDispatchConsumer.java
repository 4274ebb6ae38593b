/*
 * Packs many unrelated one-argument callbacks into a single Consumer class. The caller fixes a
 * branch number and a captured object at construction. Each later accept call casts that object
 * and the incoming value to the types the chosen branch expects, then hands them to a listener
 * method, a builder setter or a static helper. Nothing changes between calls, so one instance can
 * be passed around and invoked any number of times.
 */
package com.smaato.sdk.banner.viewmodel;

import android.graphics.Rect;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.List;

public final class AdEventDispatchConsumer implements Consumer {
    /**
     * Branch selector fixed at construction. Values 0 to 11 pick a listed case, and every other
     * value, negative or larger, runs the default branch.
     */
    public final int type;
    /**
     * Captured object used as the receiver or the first argument. Its runtime class must match the
     * cast in the chosen branch, or accept throws ClassCastException.
     */
    public final Object target;

    /**
     * The object comes first and the number second, the reverse of the field order, so callers
     * must not swap them.
     */
    public AdEventDispatchConsumer(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            case 0:
                ((BannerView.EventListener) this.target).onAdLoaded((BannerView) object);
                return;
            case 1:
                ActivityLifecycle.b((ActivityLifecycle) this.target, (Lifecycle.Observer) object);
                return;
            case 2:
                InterstitialAdActivity.j((InterstitialAdActivity) this.target, (Long) object);
                return;
            case 3:
                ((EventListener) this.target).onCompanionAdImpressed((InterstitialAd) object);
                return;
            case 4:
                ((com.smaato.sdk.rewarded.EventListener) this.target).onAdReward((RewardedInterstitialAd) object);
                return;
            case 5:
                MraidJsMethods.k((String) this.target, (BiConsumer) object);
                return;
            case 6:
                MraidInteractor.b((MraidAppOrientation) this.target, (MraidInteractor.Callback) object);
                return;
            case 7:
                MraidInteractor.l((Rect) this.target, (MraidInteractor.Callback) object);
                return;
            case 8:
                ((Category.Builder) this.target).setCategoryCode((String) object);
                return;
            case 9:
                IconClicksParser.b((List) this.target, (Exception) object);
                return;
            case 10:
                ((Icon.Builder) this.target).setOffset((String) object);
                return;
            case 11:
                ((UniversalAdId.Builder) this.target).setIdRegistry((String) object);
                return;
            // Any unlisted type reaches this branch, so a wrong type code leads to the
            // VastElementView cast rather than an error about the code itself.
            default:
                VastElementView.d((VastElementView) this.target, (VastElementPresenter) object);
                return;
        }
    }
}
