/*
 * Routes nine actions through one Consumer, where a tag chosen at construction selects the branch
 * and accept casts the captured object and the consumed value to fit it. Tags 0 to 3 pass both
 * objects to static helpers for lifecycle observers, interstitial event listeners and a
 * DiRegistry. The remaining tags store a String or Boolean on a VAST builder.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Wrapper;

public final class d implements Consumer {
    // Selects which action accept runs on the captured object b.
    public final int a;
    public final Object b;

    public d(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Only tags 0 to 7 have explicit branches, so any other integer sets allowMultipleAds on a
        // Wrapper builder. If b is not that builder, the cast throws when accept runs.
        switch (this.a) {
            case 0:
                AndroidXLifecycle.c((AndroidXLifecycle) this.b, (Lifecycle.Observer) obj);
                return;
            case 1:
                ViewLifecycle.b((ViewLifecycle) this.b, (Lifecycle.Observer) obj);
                return;
            case 2:
                EventListenerNotifications.i((EventListenerNotifications) this.b, (EventListener) obj);
                return;
            case 3:
                VideoModuleInterface.H((VideoModuleInterface) this.b, (DiRegistry) obj);
                return;
            case 4:
                ((Creative.Builder) this.b).setAdId((String) obj);
                return;
            case 5:
                ((Icon.Builder) this.b).setApiFramework((String) obj);
                return;
            case 6:
                ((JavaScriptResource.Builder) this.b).setUri((String) obj);
                return;
            case 7:
                ((MediaFile.Builder) this.b).setUrl((String) obj);
                return;
            default:
                ((Wrapper.Builder) this.b).setAllowMultipleAds((Boolean) obj);
                return;
        }
    }
}
