/*
 * Maps a fixed integer to one of ten dependency providers so that a single ClassFactory class can
 * be registered for many bindings. Each get call switches on the selector set in the constructor,
 * forwards the DiConstructor to the chosen static method and returns its result without wrapping
 * it.
 */
package app.wiring;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class ViewModuleFactory implements ClassFactory {
    // Chooses which binding this factory produces.
    public final int selector;

    public ViewModuleFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // The selector is final, so repeated get calls on one instance always take the same
        // branch.
        switch (selector) {
            case 0: return RichMediaLightModuleInterface.b(diConstructor);
            case 1: return OMViewabilityPlugin.a(diConstructor);
            case 2: return NativeModuleInterface.d(diConstructor);
            case 3: return VideoModuleInterface.U(diConstructor);
            case 4: return VideoModuleInterface.t(diConstructor);
            case 5: return DiMacros.k(diConstructor);
            case 6: return CoreModuleInterface.z(diConstructor);
            case 7: return CoreModuleInterface.n(diConstructor);
            case 8: return MvvmCommonInterface.b(diConstructor);
            // Reached for 9 and every other unlisted value, including negatives.
            default: return InterstitialModuleInterface.e(diConstructor);
        }
    }
}
