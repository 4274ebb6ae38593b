/*
 * Backs eleven dependency bindings with one ClassFactory class. On every get call, the selector
 * fixed in the constructor decides which static provider method receives the DiConstructor, and
 * the provider's result is returned unchanged. The instance holds nothing but that selector.
 */
package app.wiring;

import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class SecurityModuleFactory implements ClassFactory {
    // Chooses which binding this factory produces.
    public final int selector;

    public SecurityModuleFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Several modules appear in more than one case through different methods, so neighbouring
        // selectors can yield unrelated bindings from the same module.
        switch (selector) {
            case 0: return RichMediaLightModuleInterface.a(diConstructor);
            case 1: return DiDataCollectorLayer.j(diConstructor);
            case 2: return DiAdQualityViolationReporterLayer.c(diConstructor);
            case 3: return VideoModuleInterface.h(diConstructor);
            case 4: return VideoModuleInterface.P(diConstructor);
            case 5: return VideoModuleInterface.x(diConstructor);
            case 6: return DiMacros.u(diConstructor);
            case 7: return DiMacros.q(diConstructor);
            case 8: return CoreModuleInterface.l(diConstructor);
            case 9: return CoreModuleInterface.v(diConstructor);
            // Selector 10 and every unlisted value reach here.
            default: return CoreModuleInterface.M(diConstructor);
        }
    }
}
