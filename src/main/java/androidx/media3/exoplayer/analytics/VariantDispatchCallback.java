/*
 * Stores a variant and two captured objects and answers for many callback interfaces, each method
 * casting the pair and either delegating or doing a small job itself. Only accept and invoke
 * switch on variant; the rest assume fixed types for first and second, so the constructor call
 * must match the interface the instance is handed to. Besides forwarding parse results and
 * analytics events, it appends an impression and chains its write and cache update. It also wraps
 * component creation in a trace section and removes a pending request entry once its task
 * finishes.
 */
package androidx.media3.exoplayer.analytics;

import android.net.Uri;
import android.os.Trace;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;

import com.google.android.exoplayer2.u_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.BidMachine;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.media3.exoplayer.source.DefaultMediaSourceFactory;
import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.text.SubtitleParser;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;
import java.util.Map;

import v5.Flags;
import v5.ListenerSet2;

import vk.Function;

import za.CacheUpdateAction;
import za.ProtoStorage;
import za.WriteTask;

public final class VariantDispatchCallback implements ListenerSet.Event, Continuation, NonNullConsumer, ListenerSet2.FlagsEvent, LazyValue, io.bidmachine.media3.common.util.ListenerSet.Event, ExtractorsFactory, b9.InstanceFactory, Function {
    public final int variant;
    public final Object first;
    public final Object second;

    public VariantDispatchCallback(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Wraps the flags and the collector's eventTimes in an Events object and passes second, cast
     * to u_2, to onEvents.
     */
    @Override // v5.ListenerSet2.FlagsEvent
    public void invoke(Object obj, Flags flags) {
        ((f4.EventArgs) obj).onEvents((u_2) this.second, new f4.EventArgs.Events(flags, ((f4.AnalyticsCollector) this.first).eventTimes));
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object obj) {
        // Variant 3 feeds a companion builder and 4 a creative builder, while any other value
        // assumes first is a Linear.Builder.
        int selected = this.variant;
        ParseResult parseResult = (ParseResult) obj;
        switch (selected) {
            case 3:
                CompanionParser.k((Companion.Builder) this.first, (List) this.second, parseResult);
                return;
            case 4:
                CreativeParser.d((Creative.Builder) this.first, (List) this.second, parseResult);
                return;
            default:
                LinearParser.g((Linear.Builder) this.first, (List) this.second, parseResult);
                return;
        }
    }

    @Override // vk.Function
    public Object apply(Object obj) {
        // Returns a completable that writes a copy of the list with the new impression appended.
        // The CacheUpdateAction is attached through doOnComplete, so the cache receives the same
        // list only after the write completes.
        xc.ImpressionList impressions = (xc.ImpressionList) obj;
        za.ImpressionStorage impressionStorage = (za.ImpressionStorage) this.first;
        xc.ImpressionList.Builder listBuilder = xc.ImpressionList.newBuilder(impressions);
        listBuilder.addImpression((xc.Impression) this.second);
        xc.ImpressionList build = listBuilder.build();
        ProtoStorage protoStorage = impressionStorage.storage;
        return new al.CallableCompletable(new WriteTask(protoStorage, build)).doOnComplete(new CacheUpdateAction(impressionStorage, build));
    }

    /**
     * The finally block ends the trace section even when the factory throws, which keeps
     * beginSection and endSection paired on this thread.
     */
    @Override // b9.InstanceFactory
    public Object create(b9.Container container) {
        String sectionName = (String) this.first;
        b9.Component component = (b9.Component) this.second;
        try {
            Trace.beginSection(sectionName);
            return component.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Builds the extractor array through DefaultMediaSourceFactory.a using the captured factory
     * and Format.
     */
    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        return DefaultMediaSourceFactory.a((DefaultMediaSourceFactory) this.first, (Format) this.second);
    }

    /**
     * Passes this instance and the flag to c.b and returns the factory it gives back.
     */
    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return io.bidmachine.media3.extractor.c.b(this, enabled);
    }

    /**
     * Recomputes the value from BidMachine.c with the captured string and list each time this
     * method runs.
     */
    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        return BidMachine.c((String) this.first, (List) this.second);
    }

    /**
     * Cases 0 and 1 go to the collector in this package, 8 to the same-named collector in another
     * package, and every other value to that collector's H with an audio track config. The
     * listener must come from the package each branch expects.
     */
    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        int selected = this.variant;
        Object eventTime = this.first;
        switch (selected) {
            case 0:
                DefaultAnalyticsCollector.i((AnalyticsListener.EventTime) eventTime, (PlaybackException) this.second, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.m((AnalyticsListener.EventTime) eventTime, (DecoderCounters) this.second, (AnalyticsListener) obj);
                return;
            case 8:
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.e((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) eventTime, (MediaMetadata) this.second, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.H((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) eventTime, (AudioSink.AudioTrackConfig) this.second, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
                return;
        }
    }

    /**
     * Removes the key from requests.b while holding the lock on requests, so that code
     * synchronising on the same object sees a consistent b. The finished task is returned
     * unchanged, so later continuations still see its result or failure.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        com.google.firebase.messaging.e0_2 requests = (com.google.firebase.messaging.e0_2) this.first;
        String key = (String) this.second;
        synchronized (requests) {
            requests.b.remove(key);
        }
        return task;
    }

    /**
     * This overload passes this instance with the Uri and response headers to c.a.
     */
    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return io.bidmachine.media3.extractor.c.a(this, uri, responseHeaders);
    }

    /**
     * Passes this instance and the subtitle parser factory to c.c and returns its result.
     */
    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return io.bidmachine.media3.extractor.c.c(this, factory);
    }
}
