/*
 * Forwards a DiConstructor to one of twelve static provider methods and returns that method's
 * result as an Object, with the method chosen by the integer given at construction. It follows the
 * same pattern as the default factory but has its own numbering: kind 4 here reaches
 * UbCommonInterface.a, not UbCommonInterface.g. A kind value therefore means something only inside
 * the class that reads it.
 */
package app.injection;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class MvvmModulesFactory implements ClassFactory {
    // Selects which module provider this factory delegates to.
    public final int kind;

    public MvvmModulesFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object get(final DiConstructor diConstructor) {
        // Only 0 to 10 are listed. 11 and every other value, negatives included, reach
        // MvvmCommonInterface.d.
        switch (kind) {
            case 0: return RewardedAdsModuleInterface.b(diConstructor);
            case 1: return RichMediaLightModuleInterface.j(diConstructor);
            case 2: return RichMediaLightModuleInterface.v(diConstructor);
            case 3: return DiLocationAware.g(diConstructor);
            case 4: return UbCommonInterface.a(diConstructor);
            case 5: return VideoModuleInterface.f(diConstructor);
            case 6: return VideoModuleInterface.R(diConstructor);
            case 7: return DiMacros.g(diConstructor);
            case 8: return DiMacros.d(diConstructor);
            case 9: return CoreModuleInterface.G(diConstructor);
            case 10: return CoreModuleInterface.h(diConstructor);
            default: return MvvmCommonInterface.d(diConstructor);
        }
    }
}
