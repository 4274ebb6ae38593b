/*
 * Dispatches a ClassFactory request to one of nine static provider methods spread across several
 * modules, picking the method by the selector fixed at construction. The DiConstructor passed to
 * get is forwarded unchanged and the provider's result is returned as is. The class holds no other
 * state.
 */
package app.wiring;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class ProviderModuleFactory implements ClassFactory {
    // Chooses which binding this factory produces.
    public final int selector;

    public ProviderModuleFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Selector 3, say, yields the result of DiWebViewLayer.c.
        switch (selector) {
            case 0: return RichMediaLightModuleInterface.k(diConstructor);
            case 1: return DiDataCollectorLayer.g(diConstructor);
            case 2: return OMViewabilityPlugin.d(diConstructor);
            case 3: return DiWebViewLayer.c(diConstructor);
            case 4: return NativeModuleInterface.e(diConstructor);
            case 5: return VideoModuleInterface.i(diConstructor);
            case 6: return BannerModuleInterface.e(diConstructor);
            case 7: return CoreModuleInterface.m(diConstructor);
            // Selector 8 and every unlisted value, negatives included, reach this branch, which
            // calls a different CoreModuleInterface method than case 7.
            default: return CoreModuleInterface.D(diConstructor);
        }
    }
}
