/*
 * Binds a target object to one of eighteen actions so that a later accept call can apply the
 * incoming value to it. Depending on the selector, accept either calls a method on the target with
 * the value as argument or passes both to a static helper. Target and value are held as Object and
 * cast per case, so both must match the types the chosen case expects.
 */
package app.wiring;

import android.graphics.Rect;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.parser.AdSystemParser;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

import java.util.ArrayList;
import java.util.LinkedList;

public final class ListenerDispatchConsumer implements Consumer {
    /**
     * Held for the object's lifetime and used as the receiver or first argument of every action.
     */
    public final Object target;
    // Chooses which action this consumer performs on the target.
    public final int selector;

    public ListenerDispatchConsumer(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Case 12, for instance, takes a Companion.Builder target and a Float value and calls
        // setExpandedHeight with that Float.
        switch (selector) {
            case 0: RichMediaLightModuleInterface.l((RichMediaLightModuleInterface) target, (DiRegistry) value); break;
            case 1: ((BannerView.EventListener) target).onAdTTLExpired((BannerView) value); break;
            case 2: AndroidXLifecycle.e((AndroidXLifecycle) target, (Lifecycle.Observer) value); break;
            case 3: ((EventListener) target).onAdOpened((InterstitialAd) value); break;
            case 4: ((com.smaato.sdk.rewarded.EventListener) target).onAdClosed((RewardedInterstitialAd) value); break;
            // Here the target is the String and the callback arrives as the value, the reverse of
            // the receiver-and-argument order used in case 7 and most others.
            case 5: MraidInteractor.m((String) target, (MraidInteractor.Callback) value); break;
            case 6: MraidInteractor.F((Rect) target, (MraidInteractor.Callback) value); break;
            case 7: ((MraidInteractor) target).handleUrlOpen((String) value); break;
            case 8: RichMediaHtmlUtils.b((StringBuilder) target, (Integer) value); break;
            case 9: VideoModuleInterface.r((VideoModuleInterface) target, (DiRegistry) value); break;
            case 10: ((AdParameters.Builder) target).setXmlEncoded((Boolean) value); break;
            // The target is an ArrayList and the incoming value an Exception, and both are handed
            // to AdSystemParser.a.
            case 11: AdSystemParser.a((ArrayList) target, (Exception) value); break;
            case 12: ((Companion.Builder) target).setExpandedHeight((Float) value); break;
            case 13: ((Icon.Builder) target).setXPosition((String) value); break;
            case 14: ((MediaFile.Builder) target).setHeight((Float) value); break;
            case 15: ((VastTree.Builder) target).setVersion((String) value); break;
            case 16: VastEventTrackerCreator.c((Tracking) target, (LinkedList) value); break;
            // Selector 17 and every other unlisted value, including negatives, reach this branch,
            // so the target must then be a BannerModuleInterface.
            default: BannerModuleInterface.b((BannerModuleInterface) target, (DiRegistry) value); break;
        }
    }
}
