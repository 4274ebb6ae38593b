/*
 * Routes ClassFactory requests for twelve bindings through one class. Each instance keeps the
 * selector given at construction, and get hands the DiConstructor to the static provider method
 * that selector names, returning its result directly. No state besides the selector is kept.
 */
package app.wiring;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class NetworkModuleFactory implements ClassFactory {
    // Chooses which binding this factory produces.
    public final int selector;

    public NetworkModuleFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Selector 9, for example, returns what DiPlayerLayer.l produces, and selectors 4 to 6 all
        // go to VideoModuleInterface through different methods.
        switch (selector) {
            case 0: return RichMediaLightModuleInterface.f(diConstructor);
            case 1: return DiBrowserLayer.e(diConstructor);
            case 2: return DiLocationAware.a(diConstructor);
            case 3: return DiAdQualityViolationReporterLayer.e(diConstructor);
            case 4: return VideoModuleInterface.T(diConstructor);
            case 5: return VideoModuleInterface.m(diConstructor);
            case 6: return VideoModuleInterface.b(diConstructor);
            case 7: return DiMacros.j(diConstructor);
            case 8: return DiMacros.m(diConstructor);
            case 9: return DiPlayerLayer.l(diConstructor);
            case 10: return CoreModuleInterface.b(diConstructor);
            // Selector 11 and any other unlisted value, including negatives, fall through to this
            // branch.
            default: return CoreModuleInterface.L(diConstructor);
        }
    }
}
