/*
 * Performs one of seven close or teardown steps on the object passed to accept, chosen by the
 * selector fixed at construction. The value is cast per case, so callers must pass a DiRegistry,
 * delegate, Consumer, callback, listener or player view that matches the selector.
 */
package app.wiring;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class ActivityCloseConsumer implements Consumer {
    // Chooses which action this consumer performs.
    public final int selector;

    public ActivityCloseConsumer(int selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(Object value) {
        // Cases 1, 3 and 4 call a method on the value itself, so a null value throws
        // NullPointerException there.
        switch (selector) {
            case 0: RichMediaLightModuleInterface.m((DiRegistry) value); break;
            case 1: ((InterstitialAdBaseDelegate) value).onActivityFinishing(); break;
            case 2: InterstitialAdBaseDelegate.j((Consumer) value); break;
            case 3: ((MraidInteractor.Callback) value).processCollapse(); break;
            case 4: ((ClosableView.OnCloseClickListener) value).onCloseClick(); break;
            case 5: VideoModuleInterface.q((DiRegistry) value); break;
            // Selector 6 and any unlisted value land here.
            default: VastVideoAdPlayerView.a((VideoPlayerView) value); break;
        }
    }
}
