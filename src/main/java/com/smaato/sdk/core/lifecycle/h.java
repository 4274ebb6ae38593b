/*
 * Dispatches twelve different actions through one Consumer implementation, using the tag from the
 * constructor to choose a branch and the captured object as the target or extra argument. MRAID
 * interactor and presenter events, a native renderer and a VAST element presenter go to static
 * helpers. Ad, InLine, Linear, MediaFile and Tracking builders receive single values, and
 * ExtensionParser receives a captured list together with an Exception.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.ArrayList;

public final class h implements Consumer {
    // Selects which action accept runs on the captured object b.
    public final int a;
    public final Object b;

    public h(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj) {
        // No bounds check is made. A tag of 11, 12 or any negative number runs the default, which
        // forwards b as a VastElementPresenterImpl with the argument as a VastElementView.
        switch (this.a) {
            case 0:
                LifecycleAdapter.d((LifecycleAdapter) this.b, (Lifecycle.Observer) obj);
                return;
            case 1:
                NativeAdRendererImpl.c((NativeAdRendererImpl) this.b, (RichMediaAdContentView) obj);
                return;
            case 2:
                MraidInteractor.g((MraidInteractor) this.b, (MraidInteractor.Callback) obj);
                return;
            case 3:
                // Here b holds a MraidStateMachineFactory.State fixed at construction, so every
                // callback passed in is paired with that one State.
                MraidInteractor.y((MraidStateMachineFactory.State) this.b, (MraidInteractor.Callback) obj);
                return;
            case 4:
                MraidPresenterImpl.l((MraidPresenterImpl) this.b, (Whatever) obj);
                return;
            case 5:
                ((Ad.Builder) this.b).setId((String) obj);
                return;
            case 6:
                // The captured ArrayList is passed first and the Exception second.
                ExtensionParser.b((ArrayList) this.b, (Exception) obj);
                return;
            case 7:
                ((InLine.Builder) this.b).setDescription((String) obj);
                return;
            case 8:
                ((Linear.Builder) this.b).setSkipOffset((String) obj);
                return;
            case 9:
                ((MediaFile.Builder) this.b).setMaxBitrate((Integer) obj);
                return;
            case 10:
                ((Tracking.Builder) this.b).setVastEvent((VastEvent) obj);
                return;
            default:
                VastElementPresenterImpl.b((VastElementPresenterImpl) this.b, (VastElementView) obj);
                return;
        }
    }
}
