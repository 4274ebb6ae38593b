/*
 * Bundles an int variant and two captured objects so that one class can serve as the callback for
 * many unrelated interfaces. Each interface method casts first and second to the types it expects
 * and either hands them, with its own arguments, to a static helper or computes its result in
 * place. Only invoke reads variant, so the creator must pair the constructor arguments with the
 * interface the instance will be called through, or the casts throw ClassCastException. The fields
 * are final, so a callback stays bound to the same pair for its whole life.
 */
package androidx.media3.exoplayer.analytics;

import android.graphics.Point;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;

import com.applovin.impl.d2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2_2;
import com.applovin.impl.q6_2;
import com.applovin.impl.sdk.k;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import db.RateLimit;

import java.util.List;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.HyBid;

import v5.AudioUtil;

import vk.Predicate;

import za.RateLimitCounter;
import za.RateLimiter;

public final class EventDispatchCallback implements ListenerSet.Event, ConsentInformation.OnConsentInfoUpdateFailureListener, k2_2.a_2, NonNullConsumer, DeviceInfo.Listener, r5.TrackPicker.TrackInfo.Factory, b4.SyncGuard.Action, Predicate {
    /**
     * Read only by invoke, where 0 selects the audio attributes event and every other value
     * selects the playback error event.
     */
    public final int variant;
    /**
     * first and second carry no fixed type; each method's casts show what they must hold for that
     * entry point.
     */
    public final Object first;
    public final Object second;

    public EventDispatchCallback(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Passes the source and result to q6_2.a together with the captured objects; first must be a
     * q6_2 and second a k.
     */
    @Override // com.applovin.impl.k2_2.a_2
    public void a(d2 source, j2_2 result) {
        q6_2.a((q6_2) this.first, (k) this.second, source, result);
    }

    /**
     * Each parse result is handed to WrapperParser.f with the captured Wrapper.Builder and list,
     * so successive results accumulate on the same builder and list.
     */
    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object obj) {
        WrapperParser.f((Wrapper.Builder) this.first, (List) this.second, (ParseResult) obj);
    }

    /**
     * Returns whatever the captured UploadRunner's store yields when fetching the captured Target.
     */
    @Override // b4.SyncGuard.Action
    public Object execute() {
        return ((z3.UploadRunner) this.first).store.fetch((t3.Target) this.second);
    }

    /**
     * ListenerSet calls this once per registered listener, so every listener receives the same
     * EventTime and payload.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        int selected = this.variant;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (selected) {
            case 0:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) this.first, (AudioAttributes) this.second, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.k0((AnalyticsListener.EventTime) this.first, (PlaybackException) this.second, analyticsListener);
                return;
        }
    }

    /**
     * Relays the consent update failure to the static a_2.h along with the captured a_2 instance
     * and its a_3 object.
     */
    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public void onConsentInfoUpdateFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a_2.h((com.applovin.impl.privacy.cmp.a_2) this.first, (com.applovin.impl.privacy.cmp.a_2.a_3) this.second, formError);
    }

    /**
     * Once device info has loaded, passes the captured string and InitialisationListener on to
     * HyBid.b.
     */
    @Override // net.pubnative.lite.sdk.DeviceInfo.Listener
    public void onInfoLoaded() {
        HyBid.b((String) this.first, (HyBid.InitialisationListener) this.second);
    }

    /**
     * With now at 1000, a start of 400 and a time to live of 500, the elapsed 600 exceeds 500 and
     * the counter is dropped. At an elapsed time of exactly 500 it is still kept.
     */
    @Override // vk.Predicate
    public boolean test(Object obj) {
        RateLimitCounter item = (RateLimitCounter) obj;
        // Keeps only counters whose time to live has not yet elapsed
        return !(((RateLimiter) this.first).clock.now() - item.getStartTime() > ((RateLimit) this.second).getTimeToLive());
    }

    /**
     * Builds one VideoTrackInfo per format in the group, each flagged by whether it fits a pixel
     * cap derived from the viewport; first must hold the selector parameters and second the
     * per-renderer support array indexed by rendererIndex.
     */
    @Override // r5.TrackPicker.TrackInfo.Factory
    public com.google.common.collect.n_2 create(int rendererIndex, f5.PlaylistItem group, int[] formatSupport) {
        int rendererSupport = ((int[]) this.second)[rendererIndex];
        r5.TrackPicker.Parameters parameters = (r5.TrackPicker.Parameters) this.first;
        // Stays at Integer.MAX_VALUE when no viewport is set or no format qualifies, and that
        // value later flags every track as within the cap.
        int maxPixels = Integer.MAX_VALUE;
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight = parameters.viewportHeight;
        // MAX_VALUE in either dimension marks an unset viewport, in which case the cap search is
        // skipped entirely.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                com.google.android.exoplayer2.m_2 format = group.formats[trackIndex];
                int width = format.r;
                // Formats with a width or height of zero or below are skipped, since they give no
                // aspect ratio to fit.
                if (width > 0) {
                    int height = format.s;
                    if (height > 0) {
                        boolean viewportWider = viewportWidth > viewportHeight;
                        boolean formatWider = width > height;
                        int targetWidth;
                        int targetHeight;
                        // The viewport may be rotated to match the format's orientation
                        if (parameters.viewportOrientationMayChange && formatWider != viewportWider) {
                            targetWidth = viewportHeight;
                            targetHeight = viewportWidth;
                        } else {
                            targetWidth = viewportWidth;
                            targetHeight = viewportHeight;
                        }
                        // Comparing cross products avoids division: width*targetHeight >=
                        // height*targetWidth means the format is at least as wide in ratio as the
                        // target, so the target width becomes the limit.
                        int widthProduct = width * targetHeight;
                        int heightProduct = height * targetWidth;
                        // Largest size with the format's aspect ratio that fits into the viewport
                        Point point;
                        // With a 1920x1080 target and a 1280x720 format, both products are
                        // 1382400, so the point is 1920 by ceilDivide(1382400, 1280) = 1080.
                        if (widthProduct >= heightProduct) {
                            point = new Point(targetWidth, AudioUtil.ceilDivide(heightProduct, width));
                        } else {
                            point = new Point(AudioUtil.ceilDivide(widthProduct, height), targetHeight);
                        }
                        int formatWidth = format.r;
                        int formatHeight = format.s;
                        int pixelCount = formatWidth * formatHeight;
                        // A format qualifies only if it reaches 98 percent of the fitted size in
                        // both dimensions, truncated to int. For 1920x1080 the bars are 1881 and
                        // 1058, so 1280x720 fails and 1920x1080 passes with 2073600 pixels.
                        // 3840x2160 also passes but does not lower the cap, so the smallest
                        // qualifying format sets maxPixels.
                        if (formatWidth >= ((int) (point.x * 0.98f)) && formatHeight >= ((int) (point.y * 0.98f)) && pixelCount < maxPixels) {
                            maxPixels = pixelCount;
                        }
                    }
                }
            }
        }
        com.google.common.collect.g_2.b_2 defaultValue = com.google.common.collect.g_2.c_3;
        com.google.common.collect.g_2.a_2 builder = new com.google.common.collect.g_2.a_2<>();
        for (int indexWithinRendererGroup = 0; indexWithinRendererGroup < group.length; indexWithinRendererGroup++) {
            // A pixel count of -1 from b() never passes the cap test, unless no cap was found at
            // all.
            int trackPixels = group.formats[indexWithinRendererGroup].b();
            builder.c(new r5.TrackPicker.VideoTrackInfo(rendererIndex, group, indexWithinRendererGroup, parameters, formatSupport[indexWithinRendererGroup], rendererSupport, maxPixels == Integer.MAX_VALUE || (trackPixels != -1 && trackPixels <= maxPixels)));
        }
        return builder.i();
    }
}
