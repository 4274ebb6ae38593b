/*
 * Produces one of nine dependency bindings from a single ClassFactory class, chosen by the integer
 * passed to the constructor. get switches on that integer, calls the matching static provider with
 * the DiConstructor it was given and returns the result directly, so the instance adds no
 * behaviour of its own.
 */
package app.wiring;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class AdModuleFactory implements ClassFactory {
    // Chooses which binding this factory produces.
    public final int selector;

    public AdModuleFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // With selector 4, for example, the call goes to BannerModuleInterface.a.
        switch (selector) {
            case 0: return RichMediaLightModuleInterface.c(diConstructor);
            case 1: return DiDataCollectorLayer.e(diConstructor);
            case 2: return OMViewabilityPlugin.b(diConstructor);
            case 3: return VideoModuleInterface.u(diConstructor);
            case 4: return BannerModuleInterface.a(diConstructor);
            case 5: return CoreModuleInterface.I(diConstructor);
            case 6: return CoreModuleInterface.r(diConstructor);
            case 7: return MvvmCommonInterface.h(diConstructor);
            // Selector 8 and any value outside 0 to 7 end up here.
            default: return InterstitialModuleInterface.d(diConstructor);
        }
    }
}
