/*
 * Serves twelve different dependency bindings through one ClassFactory type. The constructor fixes
 * a selector, and each get call hands the supplied DiConstructor to the static provider method
 * that selector names and returns whatever that method builds. Nothing else is stored, so the
 * instance's behaviour depends solely on the selector.
 */
package app.wiring;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class CoreModuleFactory implements ClassFactory {
    // Chooses which binding this factory produces.
    public final int selector;

    public CoreModuleFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Routing is a plain switch, so selector 4, for example, always reaches
        // VideoModuleInterface.N.
        switch (selector) {
            case 0: return RichMediaLightModuleInterface.g(diConstructor);
            case 1: return RichMediaLightModuleInterface.e(diConstructor);
            case 2: return DiLocationAware.d(diConstructor);
            case 3: return UbCommonInterface.d(diConstructor);
            case 4: return VideoModuleInterface.N(diConstructor);
            case 5: return VideoModuleInterface.A(diConstructor);
            case 6: return DiMacros.s(diConstructor);
            case 7: return DiMacros.h(diConstructor);
            case 8: return CoreModuleInterface.j(diConstructor);
            case 9: return CoreModuleInterface.u(diConstructor);
            case 10: return CoreModuleInterface.B(diConstructor);
            // Every unlisted value, such as 11, 42 or -1, falls through here.
            default: return MvvmCommonInterface.e(diConstructor);
        }
    }
}
