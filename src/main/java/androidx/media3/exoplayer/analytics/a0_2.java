package androidx.media3.exoplayer.analytics;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.ListenerSet;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import ca.r0;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.renlarix.sdk.AdController;
import com.renlarix.sdk.fullscreen.BaseContentController;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.streamhandler.TransactionStreamHandler;

import java.util.HashSet;
import java.util.List;

import vk.n_2;

import za.s0;
import za.t0_2;

/**
 * Adapts a pair of captured objects to many callback interfaces, each of which forwards them to a
 * fixed target. Only accept() and invoke() read kind to choose among several targets; the other
 * callbacks ignore it. apply_2 does its own work: it filters stored impressions against a set of
 * ids and returns a chain that writes the filtered list back.
 */
public final class a0_2 implements ListenerSet.Event, CallbackToFutureAdapter.Resolver, AdController.FullscreenAdBridge, NonNullConsumer, io.bidmachine.media3.common.util.ListenerSet.Event, TransactionStreamHandler.OnTransactionStartedListener, n_2 {
    /**
     * Read only by accept() (3 versus anything else) and by invoke() (0, 5, 6 versus anything
     * else).
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public a0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind at 4 and stores the parameters crosswise, so the first argument lands in second
     * and the second argument lands in first.
     */
    public a0_2(List second, List first) {
        this.kind = 4;
        this.second = second;
        this.first = first;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object obj) {
        int kind = this.kind;
        ParseResult parseResult = (ParseResult) obj;
        switch (kind) {
            case 3:
                IconParser.f((Icon.Builder) this.first, (List) this.second, parseResult);
                return;
            default:
                // Passes second before first. Combined with the crosswise constructor, the lists
                // reach VastTreeParser.b in the order they were given to a0_2(List, List): a0_2(x,
                // y) stores second=x and first=y, so the call receives (x, y).
                VastTreeParser.b((List) this.second, (List) this.first, parseResult);
                return;
        }
    }

    @Override // vk.n_2
    public Object apply_2(Object obj) {
        xc.b_2 existing = (xc.b_2) obj;
        za.c0_2 owner = (za.c0_2) this.first;
        bb.a_2.k("Existing impressions: " + existing.toString());
        xc.b_2.b_3 builder = xc.b_2.k();
        for (xc.a_2 impression : (Internal.ProtobufList<xc.a_2>) existing.i()) {
            String id = impression.j();
            if (!((HashSet) this.second).contains(id)) {
                builder.d(impression);
            }
        }
        GeneratedMessageLite cleared = (xc.b_2) builder.build();
        bb.a_2.k("New cleared impression list: " + cleared.toString());
        t0_2 store = owner.a;
        s0 write = new s0(store, cleared);
        // Wraps the store write in al.d and composes it through c with za.p, which receives the
        // owner and the cleared list.
        return new al.d(write).c(new za.p(1, owner, cleared));
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Hands the sm.s0 from first, the value in second and the completer to
        // CoroutineAdapterKt.a, and returns what that call returns.
        return CoroutineAdapterKt.a((sm.s0) this.first, this.second, completer);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Called once per registered listener. kind 0 targets the androidx collector, while 5, 6
        // and any other value target the bidmachine collector with the payload types each of those
        // methods needs.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) this.first, (List) this.second, (AnalyticsListener) obj);
                return;
            case 5:
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.v((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, (MediaLoadData) this.second, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
                return;
            case 6:
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.r0((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, (DecoderCounters) this.second, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.q((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, (TrackSelectionParameters) this.second, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
                return;
        }
    }

    @Override // com.renlarix.sdk.AdController.FullscreenAdBridge
    public void onAdClosed() {
        BaseContentController.a((BaseContentController) this.first, (BaseContentController.ContentListener) this.second);
    }

    @Override // io.flutter.plugins.firebase.firestore.streamhandler.TransactionStreamHandler.OnTransactionStartedListener
    public void onStarted(r0 transaction) {
        FlutterFirebaseFirestorePlugin.n((FlutterFirebaseFirestorePlugin) this.first, (String) this.second, transaction);
    }
}
