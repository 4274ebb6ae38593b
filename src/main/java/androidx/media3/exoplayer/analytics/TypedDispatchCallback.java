/*
 * Holds a variant number and two captured objects and acts as the callback for several interfaces,
 * each method casting the pair to the types it needs before delegating. accept and invoke switch
 * on variant to choose among parsers or analytics events, while apply, create and execute ignore
 * it. The creator must therefore match both variant and argument types to the interface that will
 * call the instance. apply is the only method that computes in place, building a new rate-limit
 * state from the captured one.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Metadata;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.util.Executable;

import java.util.HashSet;
import java.util.List;

import vk.Function;

import za.RateLimitCounter;
import za.RateLimitState;

public final class TypedDispatchCallback implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, NonNullConsumer, io.bidmachine.media3.common.util.ListenerSet.Event, Executable, Function {
    /**
     * accept handles 3 and 4 explicitly and invoke handles 0 and 1; any other value falls through
     * to that method's default branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public TypedDispatchCallback(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object obj) {
        // The default branch treats first as an InLine.Builder, so a variant meant for invoke
        // would fail here with ClassCastException.
        switch (this.variant) {
            case 3:
                VastTreeBuilder.a((HashSet) this.first, (NonNullConsumer) this.second, (VastResult) obj);
                return;
            case 4:
                IconClicksParser.d((List) this.first, (List) this.second, (ParseResult) obj);
                return;
            default:
                InLineParser.f((InLine.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
        }
    }

    @Override // vk.Function
    public Object apply(Object obj) {
        // Builds a copy of the counter with its value raised by one, so 4 becomes 5, then copies
        // the captured state and stores the new counter under the rate limit's key. The returned
        // state is the new one, not the captured first.
        RateLimitCounter counter = (RateLimitCounter) obj;
        RateLimitCounter.Builder counterBuilder = RateLimitCounter.newBuilder(counter);
        counterBuilder.clearValue();
        counterBuilder.setValue(counter.getValue() + 1L);
        RateLimitCounter build = counterBuilder.build();
        RateLimitState.Builder stateBuilder = RateLimitState.newBuilder((RateLimitState) this.first);
        stateBuilder.putCounter(((db.RateLimit) this.second).getKey(), build);
        return (RateLimitState) stateBuilder.build();
    }

    /**
     * Passes the captured parameters and per-renderer support array to DefaultTrackSelector.d,
     * with the renderer index, group and format support unchanged.
     */
    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) this.first, (int[]) this.second, rendererIndex, trackGroup, formatSupport);
    }

    /**
     * Casts the argument to a rendering Error and passes it to b_2.a with the captured b_2 and e
     * objects.
     */
    @Override // io.bidmachine.util.Executable
    public void execute(Object obj) {
        io.bidmachine.rendering.model.Error error = (io.bidmachine.rendering.model.Error) obj;
        io.bidmachine.rendering.internal.controller.b_2.a((io.bidmachine.rendering.internal.controller.b_2) this.first, (io.bidmachine.rendering.internal.controller.e) this.second, error);
    }

    /**
     * Returns whatever a_2.a reports when given this callback and the argument.
     */
    @Override // io.bidmachine.util.Executable
    public boolean executeSafely(Object obj) {
        return io.bidmachine.util.a_2.a(this, obj);
    }

    /**
     * Both ListenerSet.Event interfaces declare invoke(Object), so this one method serves both.
     * Cases 0 and 1 use the collector in this package and the default uses the same-named
     * collector in another package, so the listener passed must come from the matching package.
     */
    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) this.first, (Metadata) this.second, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.first, (TrackSelectionParameters) this.second, (AnalyticsListener) obj);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.F((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, (VideoSize) this.second, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
                return;
        }
    }
}
