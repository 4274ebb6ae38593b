/*
 * Packs thirteen callbacks into a Consumer whose tag, fixed in the constructor, chooses the branch
 * accept runs against the captured object. Some branches forward the captured and consumed objects
 * to static helpers: an AtomicReference with a String, a Rect or presenter with an MRAID value, or
 * a View with a ViewabilityTracker. Others append the consumed value to a captured list or set a
 * field on a VAST builder.
 */
package com.smaato.sdk.core.lifecycle;

import android.graphics.Rect;
import android.view.View;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.iahb.SmaatoSdkInAppBidding;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class g_2 implements Consumer {
    // Selects which action accept runs on the captured object b.
    public final int a;
    public final Object b;

    public g_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Tags 0 to 11 are listed. Tag 12 and every other value take the default, which needs b to
        // be a View and the argument a ViewabilityTracker.
        switch (this.a) {
            case 0:
                LifecycleAdapter.e((LifecycleAdapter) this.b, (Lifecycle.Observer) obj);
                return;
            case 1:
                SmaatoSdkInAppBidding.a((AtomicReference) this.b, (String) obj);
                return;
            case 2:
                MraidInteractor.E((Rect) this.b, (MraidInteractor.Callback) obj);
                return;
            case 3:
                MraidPresenterImpl.h((MraidPresenterImpl) this.b, (Whatever) obj);
                return;
            case 4:
                VideoModuleInterface.g((VideoModuleInterface) this.b, (DiRegistry) obj);
                return;
            case 5:
                ((ArrayList) this.b).add((ParseError) obj);
                return;
            case 6:
                ((Advertiser.Builder) this.b).setId((String) obj);
                return;
            case 7:
                ((List) this.b).add((String) obj);
                return;
            case 8:
                ((Icon.Builder) this.b).setYPosition((String) obj);
                return;
            case 9:
                ((MediaFile.Builder) this.b).setCodec((String) obj);
                return;
            case 10:
                ((StaticResource.Builder) this.b).setCreativeType((StaticResource.CreativeType) obj);
                return;
            case 11:
                // The captured Tracking is passed first and the consumed LinkedList second.
                VastEventTrackerCreator.b((Tracking) this.b, (LinkedList) obj);
                return;
            default:
                OMTrackingRemoteSource.a((View) this.b, (ViewabilityTracker) obj);
                return;
        }
    }
}
