/*
 * Wraps nine actions behind the Consumer interface, choosing one by the integer tag fixed at
 * construction and applying it to the captured object and the consumed value. Several branches set
 * a field on a VAST model builder held in b, and one notifies a rewarded event listener of a
 * click. The rest forward both objects to static helpers. Casts happen inside accept, so a
 * mismatched tag and object pairing shows up only when the consumer is invoked.
 */
package com.smaato.sdk.core.lifecycle;

import android.view.View;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.Verification;

public final class b_2 implements Consumer {
    // Selects which action accept runs on the captured object b.
    public final int a;
    public final Object b;

    public b_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Tags 0 to 7 are matched directly, and every other tag, whatever its value, sets the
        // vendor on a Verification builder.
        switch (this.a) {
            case 0:
                ActivityLifecycle.f((ActivityLifecycle) this.b, (Lifecycle.Observer) obj);
                return;
            case 1:
                SmaatoSdkRepository.b((Consumer) this.b, (AdResponse) obj);
                return;
            case 2:
                ViewVisibilityObserver.a((ViewVisibilityObserver) this.b, (View) obj);
                return;
            case 3:
                ((EventListener) this.b).onAdClicked((RewardedInterstitialAd) obj);
                return;
            case 4:
                ((Ad.Builder) this.b).setConditionalAd((Boolean) obj);
                return;
            case 5:
                ((Companion.Builder) this.b).setApiFramework((String) obj);
                return;
            case 6:
                ((MediaFile.Builder) this.b).setMaintainAspectRatio((Boolean) obj);
                return;
            case 7:
                ((Tracking.Builder) this.b).setUrl((String) obj);
                return;
            default:
                ((Verification.Builder) this.b).setVendor((String) obj);
                return;
        }
    }
}
