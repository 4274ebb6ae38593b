/*
 * Uses one Consumer class for many short callbacks, selected by a branch number given at
 * construction. The captured target and the incoming value are cast per branch. They are then
 * forwarded to a view-model or lifecycle helper, a listener, an MRAID interactor, an HTML helper
 * or a VAST builder setter. Since the fields are final, the same target and branch apply to every
 * call.
 */
package com.smaato.sdk.banner.viewmodel;

import android.graphics.Rect;
import android.widget.TextView;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class AdBuilderConsumer implements Consumer {
    /**
     * Branch selector. Values 0 to 13 are listed, and other values go to the Wrapper.Builder
     * default.
     */
    public final int type;
    /**
     * Captured object. It is plain data in some branches (a Long, a Rect, a StringBuilder) and a
     * receiver in others.
     */
    public final Object target;

    public AdBuilderConsumer(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            case 0:
                BannerViewModel.g((BannerViewModel) this.target, (Throwable) object);
                return;
            case 1:
                AndroidXLifecycle.a((AndroidXLifecycle) this.target, (Lifecycle.Observer) object);
                return;
            case 2:
                // The captured Long is the fixed value here, and the TextView arrives with each
                // call.
                InterstitialAdActivity.b((Long) this.target, (TextView) object);
                return;
            case 3:
                ((EventListener) this.target).onCompanionAdClicked((InterstitialAd) object);
                return;
            case 4:
                NativeModuleInterface.b((NativeModuleInterface) this.target, (DiRegistry) object);
                return;
            case 5:
                RewardedAdEventListenerNotifications.j((RewardedAdEventListenerNotifications) this.target, (com.smaato.sdk.rewarded.EventListener) object);
                return;
            case 6:
                MraidInteractor.C((Rect) this.target, (MraidInteractor.Callback) object);
                return;
            case 7:
                ((MraidInteractor) this.target).handleAddEventListener((String) object);
                return;
            case 8:
                // The same StringBuilder is passed on every call, while the Boolean varies per
                // call. A null Boolean passes the cast unchanged.
                RichMediaHtmlUtils.a((StringBuilder) this.target, (Boolean) object);
                return;
            case 9:
                ((AdSystem.Builder) this.target).setServerName((String) object);
                return;
            case 10:
                ((Companion.Builder) this.target).setExpandedWidth((Float) object);
                return;
            case 11:
                ((Icon.Builder) this.target).setHeight((Float) object);
                return;
            case 12:
                ((MediaFile.Builder) this.target).setWidth((Float) object);
                return;
            // Type 14 and any unlisted number end here, so the incoming value must be a List.
            default:
                ((Wrapper.Builder) this.target).setCreatives((List) object);
                return;
        }
    }
}
