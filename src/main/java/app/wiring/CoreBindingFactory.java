/*
 * Produces one of two bindings. It casts the stored module to its concrete interface and passes
 * it, along with the DiConstructor, to the static provider the selector chooses.
 */
package app.wiring;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.framework.SimpleModuleInterface;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class CoreBindingFactory implements ClassFactory {
    public final SimpleModuleInterface module;
    // Chooses which binding this factory produces.
    public final int selector;

    public CoreBindingFactory(SimpleModuleInterface module, int selector) {
        this.selector = selector;
        this.module = module;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Selector 0 needs a RichMediaLightModuleInterface module and every other selector a
        // CoreModuleInterface one, or the cast throws ClassCastException.
        switch (selector) {
            case 0: return RichMediaLightModuleInterface.r((RichMediaLightModuleInterface) module, diConstructor);
            default: return CoreModuleInterface.o((CoreModuleInterface) module, diConstructor);
        }
    }
}
