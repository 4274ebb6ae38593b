/*
 * Combines a kind selector with two untyped values so one object can act as any of thirteen
 * callback interfaces. Each method casts first and second to the types it needs and forwards them
 * with its own argument to another method. invoke, accept and get_2 branch on kind, while the rest
 * always run one call. Because many interfaces share one object, the creator must choose kind and
 * value types that fit the single method that will actually be called. apply_2 performs the same
 * stored-or-new counter lookup that l0_2 starts its pipeline with.
 */
package androidx.media3.exoplayer.analytics;

import android.content.Context;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.appsflyer.internal.AFa1zSDK;
import com.appsflyer.internal.AFi1gSDK;
import com.appsflyer.internal.AFi1kSDK;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import db.Limiter;

import functions.MapFunction;

import io.bidmachine.AdRequest;
import io.bidmachine.BidMachineAd;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAdListener;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.util.Executable;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugins.videoplayer.VideoAsset;
import io.flutter.plugins.videoplayer.VideoPlayer;
import io.flutter.plugins.videoplayer.texture.TextureVideoPlayer;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import ratelimit.LimitClient;
import ratelimit.StoredLimits;

// Shared callback holder; kind selects which of the wrapped calls runs.
public final class o0_2 implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, Continuation, AFi1gSDK, ViewIndexingTrigger.OnShakeListener, NonNullConsumer, LazyValue, io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent, io.bidmachine.media3.common.util.ListenerSet.Event, Executable, VideoPlayer.ExoPlayerProvider, FileDownloadTask.Callback, MapFunction {
    /**
     * Only invoke(Object), accept and get_2 read it; each treats any value without its own case as
     * the default.
     */
    public final int kind;
    /**
     * Its type depends on the method called: a DefaultTrackSelector.Parameters in create, a
     * Context in get, a FullScreenAd in execute, among others.
     */
    public final Object first;
    public final Object second;

    public o0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * This one method serves both ListenerSet.Event interfaces. kind 0 expects the androidx
     * listener with a CueGroup, 10 a Tracks, and every other value a List with the io.bidmachine
     * listener.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                final AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) this.first, (CueGroup) this.second, analyticsListener);
                return;
            }
            case 10: {
                final io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.o((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first,
                        (Tracks) this.second, analyticsListener);
                return;
            }
            default: {
                final io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.h0((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first,
                        (List) this.second, analyticsListener);
                return;
            }
        }
    }

    /**
     * kind 5 feeds the caller's ParseResult with an Ad.Builder to AdParser.c, and any other kind
     * with a Verification.Builder to VerificationParser.f.
     */
    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 5:
                AdParser.c((Ad.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            default:
                VerificationParser.f((Verification.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
        }
    }

    /**
     * client.newCounter() is evaluated before getOrDefault is called, so a new counter is built on
     * every call whether or not one is stored.
     */
    @Override // functions.MapFunction
    public final Object apply_2(Object obj) {
        StoredLimits storedLimits = (StoredLimits) obj;
        LimitClient client = (LimitClient) this.first;
        return storedLimits.getOrDefault(((Limiter) this.second).key(), client.newCounter());
    }

    /**
     * Forwards the group index, track group and int array unchanged, adding the stored parameters
     * and string in front.
     */
    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.first, (String) this.second, i, trackGroup, iArr);
    }

    @Override // io.bidmachine.util.Executable
    public final void execute(Object obj) {
        FullScreenAd.p((FullScreenAd) this.first, (BrokenCreativeEvent) this.second, (FullScreenAdListener) obj);
    }

    /**
     * Returns whatever io.bidmachine.util.a_2.a reports for this object and the argument.
     */
    @Override // io.bidmachine.util.Executable
    public final boolean executeSafely(Object obj) {
        return io.bidmachine.util.a_2.a(this, obj);
    }

    @Override // io.flutter.plugins.videoplayer.VideoPlayer.ExoPlayerProvider
    public final ExoPlayer get() {
        return TextureVideoPlayer.a((Context) this.first, (VideoAsset) this.second);
    }

    /**
     * Passes the finished task, a zero long and the stored HashMap to b on the first value.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return ((com.google.firebase.remoteconfig.internal.c) this.first).b(task, 0L, (HashMap) this.second);
    }

    @Override // com.facebook.appevents.internal.FileDownloadTask.Callback
    public final void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a((ModelManager.TaskHandler) this.first, (Model) this.second, file);
    }

    /**
     * Ignores kind: second must be the AFi1kSDK and first the AFa1zSDK, both passed to AFa1zSDK.f.
     */
    @Override // com.appsflyer.internal.AFi1gSDK
    public final void onRequestFinished() {
        AFi1kSDK request = (AFi1kSDK) this.second;
        AFa1zSDK.f((AFa1zSDK) this.first, request);
    }

    @Override // com.facebook.appevents.codeless.ViewIndexingTrigger.OnShakeListener
    public final void onShake() {
        CodelessManager.b((FetchedAppSettings) this.first, (String) this.second);
    }

    /**
     * kind 7 passes an AdRequest and another LazyValue to AdRequest.g; every other kind passes a
     * BidMachineAd and a String to BidMachineAd.a.
     */
    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get_2() {
        switch (this.kind) {
            case 7:
                return AdRequest.g((AdRequest) this.first, (LazyValue) this.second);
            default:
                return BidMachineAd.a((BidMachineAd) this.first, (String) this.second);
        }
    }

    /**
     * Ignores kind: first must be the io.bidmachine DefaultAnalyticsCollector and second the
     * Player, forwarded with the listener and the FlagSet to c0.
     */
    @Override // io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
        io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.c0((io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector) this.first,
                (Player) this.second, analyticsListener, flagSet);
    }
}
