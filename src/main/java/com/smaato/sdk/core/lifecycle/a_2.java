/*
 * Packages one of fourteen single-argument actions as a Consumer. The constructor fixes a tag and
 * a captured object. Each later accept call casts both the captured object and its argument to the
 * types that tag's branch expects. It then either forwards the pair to a static helper or calls a
 * setter or method on the captured object. Nothing is checked when the instance is built, so a tag
 * paired with the wrong captured type fails only when accept runs, with a ClassCastException.
 */
package com.smaato.sdk.core.lifecycle;

import android.view.View;
import android.widget.ImageButton;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.ViewableImpression;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.List;

public final class a_2 implements Consumer {
    // Selects which action accept runs on the captured object b.
    public final int a;
    /**
     * Holds the captured target or extra argument, whose required type depends entirely on a. The
     * field is never reassigned, though a setter branch may change the object it refers to.
     */
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Tags 0 to 12 have their own branch. Any other value, such as 13, a negative number or
        // 99, falls through to the default and runs showWithAnim.
        switch (this.a) {
            case 0:
                ActivityLifecycle.d((ActivityLifecycle) this.b, (Lifecycle.Observer) obj);
                return;
            case 1:
                LifecycleAdapter.a((LifecycleAdapter) this.b, (Lifecycle.Observer) obj);
                return;
            case 2:
                ViewVisibilityObserver.c((ViewVisibilityObserver) this.b, (View) obj);
                return;
            case 3:
                DiOMLayer.a((DiRegistry) this.b, (ViewabilityPlugin) obj);
                return;
            case 4:
                InterstitialAdBaseDelegate.h((InterstitialAdBaseDelegate) this.b, (ImageButton) obj);
                return;
            case 5:
                EventListenerNotifications.k((EventListenerNotifications) this.b, (EventListener) obj);
                return;
            case 6:
                RewardedAdEventListenerNotifications.k((RewardedAdEventListenerNotifications) this.b, (com.smaato.sdk.rewarded.EventListener) obj);
                return;
            case 7:
                MraidPresenterImpl.c((MraidPresenterImpl) this.b, (Boolean) obj);
                return;
            case 8:
                ((Ad.Builder) this.b).setSequence((Integer) obj);
                return;
            case 9:
                InLineParser.d((List) this.b, (Exception) obj);
                return;
            case 10:
                ((MediaFile.Builder) this.b).setScalable((Boolean) obj);
                return;
            case 11:
                ((Tracking.Builder) this.b).setOffset((String) obj);
                return;
            case 12:
                ((ViewableImpression.Builder) this.b).setId((String) obj);
                return;
            default:
                ((AnimationHelper) this.b).showWithAnim((VastElementView) obj);
                return;
        }
    }
}
