/*
 * Adapts sixteen two-argument static calls and builder setters to the one-argument Consumer
 * interface by binding the first argument when the consumer is built. On each accept, the bound
 * target and the incoming value are cast to the types that kind expects and handed on. Nothing is
 * returned, and the only state is two final fields, so the same consumer can be called repeatedly.
 */
package app.injection;

import android.os.Handler;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.util.ArrayList;

public final class DispatchConsumer implements Consumer {

    // Bound first argument, passed together with the consumed value.
    public final Object target;
    /**
     * Kinds 0 to 14 pick a listed case, and any other value, negatives included, runs the
     * VerificationParser branch.
     */
    public final int kind;

    public DispatchConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

	@Override
	public void accept(final Object t) {
		// Both casts happen here, at call time, so a target or value of the wrong type surfaces as
		// a ClassCastException from accept, not from the constructor.
		switch (kind) {
			case 0: RewardedAdsModuleInterface.c((RewardedAdsModuleInterface)target, (DiRegistry) t); break; 
			case 1: RichMediaLightModuleInterface.o((RichMediaLightModuleInterface)target, (DiRegistry) t); break; 
			case 2: ActivityLifecycle.e((ActivityLifecycle)target, (Lifecycle.Observer) t); break; 
			case 3: ProcessLifecycleOwner.a((ProcessLifecycleOwner)target, (Handler) t); break; 
			case 4: SmaatoSdkViewModel.b((SmaatoSdkViewModel)target, (String) t); break; 
			case 5: InterstitialAdActivity.e((InterstitialAdActivity)target, (Boolean) t); break; 
			case 6: InterstitialAdBaseViewModel.g((InterstitialAdBaseViewModel)target, (Throwable) t); break; 
			case 7: NativeAdViewModel.g((NativeAdViewModel)target, (Throwable) t); break; 
			case 8: RewardedAdEventListenerNotifications.d((RewardedAdEventListenerNotifications)target, (EventListener) t); break; 
			// Here the bound target is a String, and in the next case an MraidAudioVolumeLevel;
			// each is passed as the first argument, with the consumed value second.
			case 9: MraidJsMethods.l((String)target, (BiConsumer)t); break; 
			case 10: MraidInteractor.u((MraidAudioVolumeLevel)target, (MraidInteractor.Callback) t); break; 
			// Cases 11 to 14 call a setter on the bound builder with the value cast to String, and
			// discard whatever the setter returns.
			case 11: ((Category.Builder) target).setAuthority(((String) t)); break; 
			case 12: ((Companion.Builder) target).setAdSlotID(((String) t)); break; 
			case 13: ((IconClicks.Builder) target).setIconClickThrough(((String) t)); break; 
			case 14: ((Icon.Builder) target).setDuration(((String) t)); break; 
			// Any kind outside 0 to 14 lands here, so the bound target must be an ArrayList and
			// the value an Exception.
			default: VerificationParser.c((java.util.ArrayList)target, (Exception) (t)); break;
		}
    }

}
