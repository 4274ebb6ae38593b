/*
 * Multiplexes one-argument callbacks through a single Consumer class. The constructor captures a
 * target and a branch number. Each accept call casts the target and the incoming value to the
 * types that branch needs, then calls a static helper, a presenter or interactor method, or a
 * setter on a VAST model builder. Fields are final, so an instance always takes the same branch
 * and always uses the same captured object.
 */
package com.smaato.sdk.banner.viewmodel;

import android.view.View;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.WrapperParser;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.ArrayList;

public final class AdSystemBuilderConsumer implements Consumer {
    /**
     * Branch selector. Values 0 to 13 are listed, and anything else runs the
     * OMTrackingRemoteSource default.
     */
    public final int type;
    /**
     * Captured object. Its class must match the chosen branch's cast, or accept throws
     * ClassCastException before any helper runs.
     */
    public final Object target;

    public AdSystemBuilderConsumer(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            case 0:
                BannerViewModel.h((BannerViewModel) this.target, (AdResponse) object);
                return;
            case 1:
                AndroidXLifecycle.d((AndroidXLifecycle) this.target, (Lifecycle.Observer) object);
                return;
            case 2:
                MraidInteractor.x((PlacementType) this.target, (MraidInteractor.Callback) object);
                return;
            case 3:
                MraidPresenterImpl.d((MraidPresenterImpl) this.target, (RichMediaAdContentView) object);
                return;
            case 4:
                // The argument order is reversed here: the incoming String goes first and the
                // captured StringBuilder second. The same StringBuilder instance is passed on
                // every call.
                RichMediaHtmlUtils.c((String) object, (StringBuilder) this.target);
                return;
            case 5:
                VideoModuleInterface.F((VideoModuleInterface) this.target, (DiRegistry) object);
                return;
            case 6:
                ((AdSystem.Builder) this.target).setVersion((String) object);
                return;
            // The cast is to Float, so a boxed double from the caller would throw
            // ClassCastException instead of being converted.
            case 7:
                ((Companion.Builder) this.target).setAssetHeight((Float) object);
                return;
            case 8:
                ((Icon.Builder) this.target).setWidth((Float) object);
                return;
            case 9:
                ((Linear.Builder) this.target).setDuration((String) object);
                return;
            case 10:
                ((MediaFile.Builder) this.target).setType((String) object);
                return;
            case 11:
                ((VastBeacon.Builder) this.target).setUri((String) object);
                return;
            case 12:
                // The captured list is the same ArrayList on every call, so all exceptions
                // delivered to this instance reach one list object.
                WrapperParser.c((ArrayList) this.target, (Exception) object);
                return;
            case 13:
                VastElementView.c((String) this.target, (VastElementPresenter) object);
                return;
            // Reached for type 14 and any unlisted value. Here the captured object must be a View
            // and the incoming one a ViewabilityTracker.
            default:
                OMTrackingRemoteSource.b((View) this.target, (ViewabilityTracker) object);
                return;
        }
    }
}
