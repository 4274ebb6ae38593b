/*
 * Supplies dependency-injection objects by passing a DiConstructor straight to one of fourteen
 * static provider methods spread over the rewarded, rich-media, location, UB, video, macro, player
 * and core modules. The integer fixed at construction picks the method, so each provider needs its
 * own instance. Each get call repeats the delegated call, because this class caches nothing.
 */
package app.injection;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class DefaultModulesFactory implements ClassFactory {
    // Selects which module provider this factory delegates to.
    public final int kind;

    public DefaultModulesFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object get(final DiConstructor diConstructor) {
        // Kinds 0 to 12 each name one method. 13 and every value outside that range, negatives
        // included, fall to the default, so an unknown kind still returns an object rather than
        // throwing.
        switch (kind) {
            case 0: return RewardedAdsModuleInterface.a(diConstructor);
            case 1: return RichMediaLightModuleInterface.n(diConstructor);
            case 2: return RichMediaLightModuleInterface.q(diConstructor);
            case 3: return DiLocationAware.f(diConstructor);
            case 4: return UbCommonInterface.g(diConstructor);
            case 5: return VideoModuleInterface.S(diConstructor);
            case 6: return VideoModuleInterface.s(diConstructor);
            case 7: return VideoModuleInterface.e(diConstructor);
            case 8: return DiMacros.o(diConstructor);
            case 9: return DiMacros.r(diConstructor);
            case 10: return DiPlayerLayer.m(diConstructor);
            case 11: return CoreModuleInterface.C(diConstructor);
            case 12: return CoreModuleInterface.E(diConstructor);
            default: return CoreModuleInterface.f(diConstructor);
        }
    }
}
