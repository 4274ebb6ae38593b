/*
 * Lets a single ClassFactory class supply ten different bindings. Each instance is fixed to one
 * selector, and get forwards the supplied DiConstructor to the static provider method that
 * selector names, returning its result untouched. Apart from the selector, the object keeps no
 * state.
 */
package app.wiring;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class PlayerModuleFactory implements ClassFactory {
    // Chooses which binding this factory produces.
    public final int selector;

    public PlayerModuleFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Cases 5 and 6 both use DiPlayerLayer, through different methods, so swapping them
        // changes which binding is produced.
        switch (selector) {
            case 0: return RichMediaLightModuleInterface.h(diConstructor);
            case 1: return DiDataCollectorLayer.h(diConstructor);
            case 2: return IahbModuleInterface.c(diConstructor);
            case 3: return VideoModuleInterface.M(diConstructor);
            case 4: return VideoModuleInterface.G(diConstructor);
            case 5: return DiPlayerLayer.j(diConstructor);
            case 6: return DiPlayerLayer.n(diConstructor);
            case 7: return BannerModuleInterface.d(diConstructor);
            case 8: return CoreModuleInterface.H(diConstructor);
            // Reached for 9 and any unlisted value.
            default: return CoreModuleInterface.J(diConstructor);
        }
    }
}
