/*
 * Bundles a kind selector with two untyped values so one object can stand in for several listener,
 * runnable and mapping interfaces. Only invoke looks at kind; the other methods each cast first
 * and second to fixed types and forward them to a static call. apply_2 builds a reactive chain
 * that chooses a stored or fresh counter for a limiter and hands it to a CounterWriter.
 */
package androidx.media3.exoplayer.analytics;

import android.content.Context;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.applovin.impl.p0;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoBidTokenListener;

import counter.CounterWriter;

import db.Limiter;

import functions.MapFunction;

import io.bidmachine.media3.common.DeviceInfo;

import ratelimit.LimitClient;
import ratelimit.StoredLimits;

import reactive.Pipeline;

// Shared callback holder; kind selects which of the wrapped calls runs.
public final class l0_2 implements ListenerSet.Event, ApsAsyncUtil.ApsReturnRunnable, p0.c, MolocoBidTokenListener, io.bidmachine.media3.common.util.ListenerSet.Event, MapFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    public l0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * kind 0 and 1 take the androidx listener with a VideoSize or MediaMetadata, and every other
     * value the io.bidmachine listener with a DeviceInfo, so the listener passed must match the
     * kind.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) this.first, (VideoSize) this.second, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.f0((AnalyticsListener.EventTime) this.first, (MediaMetadata) this.second, (AnalyticsListener) listener);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.Y((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first,
                        (DeviceInfo) this.second, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
                return;
        }
    }

    @Override // com.applovin.impl.p0.c
    public final void a(p0.b_2 target) {
        p0.d((p0) this.first, (p0.c) this.second, target);
    }

    @Override // functions.MapFunction
    public final Object apply_2(Object obj) {
        // client.newCounter() is evaluated before getOrDefault runs, so a counter is created even
        // when one is stored, and switchIfEmpty builds a second one up front. The filter r_2(8,
        // client, limiter) decides which survives, and the output of s_2(9, storedLimits, limiter)
        // goes to CounterWriter.
        StoredLimits storedLimits = (StoredLimits) obj;
        LimitClient client = (LimitClient) this.first;
        Limiter limiter = (Limiter) this.second;
        // falls back to a new counter when the stored one is filtered out
        return Pipeline.just(storedLimits.getOrDefault(limiter.key(), client.newCounter())).filter(new r_2(8, client, limiter))
                .switchIfEmpty(Pipeline.just(client.newCounter()))
                .map(new s_2(9, storedLimits, limiter)).flatMapCompletable(new CounterWriter(client));
    }

    /**
     * The fields are read in reverse: second is the Context and first the String handed to Aps.c.
     */
    @Override // com.amazon.aps.shared.util.ApsAsyncUtil.ApsReturnRunnable
    public final Object run() {
        return Aps.c((Context) this.second, (String) this.first);
    }

    @Override // com.moloco.sdk.publisher.MolocoBidTokenListener
    public final void onBidTokenResult(String str, MolocoAdError.ErrorType errorType) {
        MolocoMediationAdapter.h((MolocoMediationAdapter) this.first, (MaxSignalCollectionListener) this.second, str, errorType);
    }
}
