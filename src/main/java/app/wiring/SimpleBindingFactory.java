/*
 * Builds one of two bindings. It casts the held module object to its concrete type and passes it,
 * together with the DiConstructor, to a static provider method chosen by the selector.
 */
package app.wiring;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.framework.SimpleModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class SimpleBindingFactory implements ClassFactory {
    public final SimpleModuleInterface module;
    // Chooses which binding this factory produces.
    public final int selector;

    public SimpleBindingFactory(SimpleModuleInterface module, int selector) {
        this.selector = selector;
        this.module = module;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // The module must be an instance of the type its branch casts to; otherwise get throws
        // ClassCastException.
        switch (selector) {
            case 0: return RichMediaLightModuleInterface.d((RichMediaLightModuleInterface) module, diConstructor);
            default: return BannerModuleInterface.c((BannerModuleInterface) module, diConstructor);
        }
    }
}
