/*
 * Applies one of eleven actions, selected by the tag given at construction, to the captured object
 * and each consumed value. Most branches set a property on a VAST model builder, and a few forward
 * both objects to static helpers. One branch appends every element of the consumed list to the
 * captured list.
 */
package com.smaato.sdk.core.lifecycle;

import android.view.View;

import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.HashMap;
import java.util.List;

public final class e implements Consumer {
    // Selects which action accept runs on the captured object b.
    public final int a;
    public final Object b;

    public e(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Tags above 9 and negative tags all set fallbackOnNoAd on a Wrapper builder.
        switch (this.a) {
            case 0:
                AndroidXLifecycle.f((AndroidXLifecycle) this.b, (Lifecycle.Observer) obj);
                return;
            case 1:
                ImageAdContentView.a((View) this.b, (View.OnClickListener) obj);
                return;
            case 2:
                // Here the consumed String comes first and the captured HashMap second, the
                // reverse of the order most branches use.
                RewardedCsmAdLoader.b((String) obj, (HashMap) this.b);
                return;
            case 3:
                MraidInteractor.p((String) this.b, (MraidInteractor.Callback) obj);
                return;
            case 4:
                ((List) this.b).addAll((List) obj);
                return;
            case 5:
                ((CompanionAds.Builder) this.b).setRequired((CompanionAds.Required) obj);
                return;
            case 6:
                ((Companion.Builder) this.b).setAssetWidth((Float) obj);
                return;
            case 7:
                ((Creative.Builder) this.b).setApiFramework((String) obj);
                return;
            case 8:
                ((Icon.Builder) this.b).setPxRatio((Float) obj);
                return;
            case 9:
                ((VastBeacon.Builder) this.b).setId((String) obj);
                return;
            default:
                ((Wrapper.Builder) this.b).setFallbackOnNoAd((Boolean) obj);
                return;
        }
    }
}
