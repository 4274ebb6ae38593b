/*
 * Applies one of five fixed actions to the object it receives, picked by the selector set at
 * construction. accept first casts that object to the type the action needs.
 */
package app.wiring;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public final class RegistrySetupConsumer implements Consumer {
    // Chooses which action this consumer performs.
    public final int selector;

    public RegistrySetupConsumer(int selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(Object value) {
        // A mistyped value makes the cast throw ClassCastException, and a null value makes cases 1
        // and 3 throw NullPointerException.
        switch (selector) {
            case 0: RichMediaLightModuleInterface.u((DiRegistry) value); break;
            case 1: ((InterstitialAdBaseDelegate) value).onCloseClicked(); break;
            case 2: InterstitialAdBaseDelegate.g((Consumer) value); break;
            case 3: ((RichMediaWebView.Callback) value).onError(); break;
            default: FunctionUtils.b(value); break;
        }
    }
}
