/*
 * Resolves an injected object by passing the DiConstructor unchanged to a static provider method
 * chosen by the kind stored at construction, and returns the result untouched. Unlike the other
 * module factories in this package, its table includes DiDns at kind 2, and its fallback is
 * MvvmCommonInterface.a. Equal kind numbers in different factory classes therefore reach different
 * providers.
 */
package app.injection;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class DnsModulesFactory implements ClassFactory {
    // Selects which module provider this factory delegates to.
    public final int kind;

    public DnsModulesFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object get(final DiConstructor diConstructor) {
        // Kinds 0 to 11 are explicit, and 12 or any other value, negatives included, falls through
        // to the default branch.
        switch (kind) {
            case 0: return RewardedAdsModuleInterface.d(diConstructor);
            case 1: return RichMediaLightModuleInterface.p(diConstructor);
            case 2: return DiDns.e(diConstructor);
            case 3: return DiLocationAware.c(diConstructor);
            case 4: return UbCommonInterface.f(diConstructor);
            case 5: return VideoModuleInterface.y(diConstructor);
            case 6: return VideoModuleInterface.Q(diConstructor);
            case 7: return VideoModuleInterface.o(diConstructor);
            case 8: return DiMacros.b(diConstructor);
            case 9: return CoreModuleInterface.g(diConstructor);
            case 10: return CoreModuleInterface.c(diConstructor);
            case 11: return CoreModuleInterface.A(diConstructor);
            default: return MvvmCommonInterface.a(diConstructor);
        }
    }
}
