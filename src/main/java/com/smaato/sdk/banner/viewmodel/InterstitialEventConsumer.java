/*
 * Routes one-argument callbacks through a single Consumer class by means of a branch number and a
 * captured target, both fixed at construction. Each accept call casts the target and the incoming
 * value, then notifies a listener or calls a lifecycle, delegate, renderer or MRAID helper.
 */
package com.smaato.sdk.banner.viewmodel;

import android.widget.ImageButton;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class InterstitialEventConsumer implements Consumer {
    public final int type;
    /**
     * Captured object. It is a listener, an adapter, a delegate, a renderer, an interactor or an
     * MraidException, depending on the branch.
     */
    public final Object target;

    public InterstitialEventConsumer(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            case 0:
                ((BannerView.EventListener) this.target).onAdClicked((BannerView) object);
                return;
            case 1:
                LifecycleAdapter.b((LifecycleAdapter) this.target, (Lifecycle.Observer) object);
                return;
            case 2:
                InterstitialAdBaseDelegate.m((InterstitialAdBaseDelegate) this.target, (ImageButton) object);
                return;
            case 3:
                ((EventListener) this.target).onAdTTLExpired((InterstitialAd) object);
                return;
            case 4:
                EventListenerNotifications.m((EventListenerNotifications) this.target, (EventListener) object);
                return;
            case 5:
                NativeAdRendererImpl.a((NativeAdRendererImpl) this.target, (RichMediaAdContentView) object);
                return;
            case 6:
                // The exception is captured once and the ErrorListener arrives per call, so every
                // listener passed to this instance receives the same exception.
                MraidJsProperties.b((MraidException) this.target, (ErrorListener) object);
                return;
            // Type 7 and any unlisted value come here, so the target must be an MraidInteractor
            // and the incoming value a String.
            default:
                ((MraidInteractor) this.target).handlePlayVideo((String) object);
                return;
        }
    }
}
