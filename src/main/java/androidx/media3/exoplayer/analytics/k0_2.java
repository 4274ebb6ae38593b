/*
 * Packs one integer selector and two untyped values so a single object can serve as any of several
 * callback interfaces. The constructor only stores the three fields, and each interface method
 * later casts first and second to the types its branch expects. It then forwards them, with the
 * call's own argument, to a static method elsewhere. invoke, accept and get_2 switch on kind,
 * while apply_2 and completed always run the same code. The creator must pair kind with values of
 * the right types, because a mismatch only shows up as a ClassCastException when the callback
 * fires.
 */
package androidx.media3.exoplayer.analytics;

import android.os.Bundle;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;

import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import core.DocumentKey;

import model.Entry;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;
import java.util.Set;

import local.EventSource;
import bundle.SyncEvent;

import util.InterstitialAdWrapper;
import util.Converter;

// Shared callback holder; kind selects which of the wrapped calls runs.
public final class k0_2 implements ListenerSet.Event, PlatformServiceClient.CompletedListener, NonNullConsumer, Converter, InterstitialAdWrapper, LazyValue, io.bidmachine.media3.common.util.ListenerSet.Event {
    /**
     * Branch selector read by invoke, accept and get_2; any value without its own case falls to
     * that method's default branch.
     */
    public final int kind;
    /**
     * Read differently per branch, for example as an event time in invoke, a DocumentKey in
     * apply_2 or an EventSource in get_2; never reassigned.
     */
    public final Object first;
    public final Object second;

    public k0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * This one method satisfies both ListenerSet.Event interfaces because they share this
     * signature. kind 0 expects the androidx listener with a MediaMetadata, kind 7 a
     * MediaLoadData, and every other value an AudioAttributes with the io.bidmachine listener.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                final AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.F((AnalyticsListener.EventTime) this.first, (MediaMetadata) this.second, analyticsListener);
                return;
            }
            case 7: {
                final io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.Q((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first,
                        (MediaLoadData) this.second, analyticsListener);
                return;
            }
            default: {
                final io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.z((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first,
                        (AudioAttributes) this.second, analyticsListener);
                return;
            }
        }
    }

    /**
     * Ignores nothing but the caller's choice: kind 2 pairs the ParseResult with an
     * Extension.Builder for ExtensionParser.c, and any other kind with a Wrapper.Builder for
     * WrapperParser.b.
     */
    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        int kind = this.kind;
        final ParseResult parseResult = (ParseResult) obj;
        switch (kind) {
            case 2:
                ExtensionParser.c((Extension.Builder) this.first, (List) this.second, parseResult);
                return;
            default:
                WrapperParser.b((Wrapper.Builder) this.first, (List) this.second, parseResult);
                return;
        }
    }

    /**
     * Returns true when the key matches the entry; the set is searched for entry.key only when it
     * does not, because || short-circuits.
     */
    @Override // util.Converter
    public final Object apply_2(Object obj) {
        Entry entry = (Entry) obj;
        return Boolean.valueOf(((DocumentKey) this.first).matches(entry) || ((Set) this.second).contains(entry.key));
    }

    @Override // com.facebook.internal.PlatformServiceClient.CompletedListener
    public final void completed(Bundle bundle) {
        GetTokenLoginMethodHandler.b((GetTokenLoginMethodHandler) this.first, (LoginClient.Request) this.second, bundle);
    }

    /**
     * kind 4 runs a freshness check against the EventSource cache; every other kind passes a
     * NetworkAdUnit and an InternalGAMAd to GAMLoader.e.
     */
    @Override
    public final Object get_2() {
        switch (this.kind) {
            case 4: {
                EventSource eventSource = (EventSource) this.first;
                SyncEvent syncEvent = (SyncEvent) this.second;
                // When find returns null the result is false before any timestamp is read, so the
                // comparison never touches a missing event; equal timestamps give compareTo 0 and
                // therefore true.
                SyncEvent cached = eventSource.cache.find(syncEvent.name);
                // true when a cached event exists and is not older than this one
                return Boolean.valueOf(cached != null && cached.version.timestamp.compareTo(syncEvent.version.timestamp) >= 0);
            }
            default:
                return GAMLoader.e((NetworkAdUnit) this.first, (InternalGAMAd) this.second);
        }
    }
}
