/*
 * Applies one of six stop, hide or destroy steps to the object passed to accept. The step is
 * chosen by the selector set at construction, and the value is cast to the type that step needs.
 */
package app.wiring;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public final class LifecycleStopConsumer implements Consumer {
    // Chooses which action this consumer performs.
    public final int selector;

    public LifecycleStopConsumer(int selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(Object value) {
        // Case 1 runs the Runnable on the calling thread. Cases 1, 3 and 4 and the default branch
        // throw NullPointerException for a null value.
        switch (selector) {
            case 0: RichMediaLightModuleInterface.i((DiRegistry) value); break;
            case 1: ((Runnable) value).run(); break;
            case 2: InterstitialAdBaseDelegate.k((Consumer) value); break;
            case 3: ((MraidInteractor.Callback) value).processHide(); break;
            case 4: ((RichMediaWebView) value).destroy(); break;
            default: ((ViewabilityTracker) value).stopTracking(); break;
        }
    }
}
