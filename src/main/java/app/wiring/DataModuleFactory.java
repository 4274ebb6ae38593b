/*
 * Lets one ClassFactory class stand for nine bindings. On every get call, the selector given at
 * construction picks which static provider method receives the DiConstructor, and that method's
 * return value is passed back as is. No state beyond the selector is kept.
 */
package app.wiring;

import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class DataModuleFactory implements ClassFactory {
    // Chooses which binding this factory produces.
    public final int selector;

    public DataModuleFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Selector 2, for instance, returns what DiDns.a builds.
        switch (selector) {
            case 0: return RichMediaLightModuleInterface.t(diConstructor);
            case 1: return DiDataCollectorLayer.i(diConstructor);
            case 2: return DiDns.a(diConstructor);
            case 3: return VideoModuleInterface.v(diConstructor);
            case 4: return VideoModuleInterface.l(diConstructor);
            case 5: return DiMacros.a(diConstructor);
            case 6: return CoreModuleInterface.x(diConstructor);
            case 7: return CoreModuleInterface.k(diConstructor);
            // Values 8 and above, and any negative value, all land here.
            default: return MvvmCommonInterface.g(diConstructor);
        }
    }
}
