/*
 * Groups stateless static helpers for string building, int arithmetic, and path, map and log
 * construction with an instance type whose kind is fixed at construction and decides what each
 * implemented callback does. Media callbacks choose FLAC or TS extractors, or pass this instance
 * to shared extractor-factory helpers. The completion and network callbacks forward their result
 * to static handlers, and apply_2 converts between media objects and Bundles or wraps values.
 * Kinds that no case matches always take each switch's default branch.
 */
package androidx.browser.trusted;

import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;
import androidx.media3.common.Label;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.text.Cue;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.l4_2;
import com.applovin.impl.v4_2;
import com.applovin.mediation.MaxAdFormat;
import com.explorestack.protobuf.CodedOutputStream;
import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.LazyStringList;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.recaptcha.internal.zzln;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.ironsource.mediationsdk.logger.IronLog;
import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.common.network.POBNetworkResult;
import com.pubmatic.sdk.crashanalytics.POBCrashReporter;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;

import components.InstanceContainer;
import components.InstanceFactory;

import holders.MediaValueHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import media.MediaValue;

import transform.Transformer;

/** Implements several callback interfaces at once; {@link #b} selects which behaviour runs. */
public final class i_2 implements Transformer, ProgressiveMediaExtractor.Factory, ExtractorsFactory, InstanceFactory,
        CheckedFunction, Function, FeatureManager.Callback, POBNetworkHandler.POBNetworkResultListener {
    /**
     * Final, so one instance keeps one behaviour; only 5, 7, 8, 9, 10, 14, 18, 20 and 27 are
     * matched by a case.
     */
    public final int b;

    /**
     * Builds a one-segment path whose line offset is relative to the start point, so f(1, 2, 3, 4)
     * ends at (4, 6).
     */
    public static PathBuilder f(float startX, float startY, float dx, float dy) {
        PathBuilder relativePath = new PathBuilder();
        relativePath.moveTo(startX, startY);
        relativePath.lineToRelative(dx, dy);
        return relativePath;
    }

    /**
     * Plain int arithmetic that wraps silently on overflow; for example d(3, 31, 5, 0) gives 98.
     */
    public static int d(int index, int value, int offset, int result) {
        return index * value + offset + result;
    }

    /**
     * new StringBuilder(prefix) throws NullPointerException for a null prefix, while a null suffix
     * is appended as the text null; p instead turns a null prefix into null text.
     */
    public static String j(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    /**
     * Integer division truncates before doubling: c(7, 2, 1) computes 7 / 2 = 3, then 3 + 3 + 1 =
     * 7; a zero divisor throws ArithmeticException.
     */
    public static int c(int total, int divisor, int result) {
        int value = total / divisor;
        return value + value + result;
    }

    /**
     * Mutates the caller's builder and returns all of its accumulated text, not just the appended
     * label.
     */
    public static String i(RecyclerView recyclerView, StringBuilder messageBuilder) {
        messageBuilder.append(recyclerView.exceptionLabel());
        return messageBuilder.toString();
    }

    /**
     * Adds total before multiplying, so a hash of 10 with total 4 and multiplier 31 gives (10 + 4)
     * * 31 = 434.
     */
    public static int a(float dp, int total, int multiplier) {
        return (Dp.hashCode_impl(dp) + total) * multiplier;
    }

    public static int o(int value, int offset, int result) {
        return zzln.zzA(value) + offset + result;
    }

    public static String p(String prefix, String suffix) {
        return prefix + suffix;
    }

    /**
     * Appends the float before the suffix: a builder holding w=, with value 1.5 and suffix dp,
     * yields w=1.5dp, and the builder keeps that text.
     */
    public static String k(StringBuilder messageBuilder, String suffix, float value) {
        messageBuilder.append(value);
        messageBuilder.append(suffix);
        return messageBuilder.toString();
    }

    public static void m(MaxAdFormat format, StringBuilder messageBuilder, String suffix) {
        messageBuilder.append(format.getLabel());
        messageBuilder.append(suffix);
    }

    public static HashMap l(String key, String value) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    /**
     * Joins tag, prefix, value and suffix in that order into one verbose log line; a null tag
     * throws from the StringBuilder constructor.
     */
    public static void n(String tag, String prefix, String value, String suffix, IronLog logger) {
        logger.verbose(new StringBuilder(tag).append(prefix).append(value).append(suffix).toString());
    }

    public static com.mbridge.msdk.setting.g_2 h(com.mbridge.msdk.setting.h settings) {
        return settings.d(com.mbridge.msdk.foundation.controller.c.m().b());
    }

    /**
     * Writes the raw entry at index as field fieldNumber and then returns size + offset, so the
     * bytes written never enter the sum, which carries only the caller's totals.
     */
    public static int e(LazyStringList values, int index, CodedOutputStream output, int fieldNumber, int size, int offset) throws IOException {
        GeneratedMessageV3.writeString(output, fieldNumber, values.getRaw(index));
        return size + offset;
    }

    /**
     * Converts to milliseconds before boxing, so 2 with SECONDS stores 2000; toMillis saturates at
     * Long.MAX_VALUE on overflow.
     */
    public static l4_2 g(String key, long value, TimeUnit unit) {
        return l4_2.a(key, Long.valueOf(unit.toMillis(value)));
    }

    public i_2(int kind) {
        this.b = kind;
    }

    @Override
    public Object b(InstanceContainer container) {
        // Ignores both the container and the kind; if ExecutorsRegistrar.c.get() holds another
        // type, the cast throws ClassCastException.
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }

    @Override
    public Extractor[] createExtractors_2() {
        // Kind 9 yields FLAC extractors, and every other kind, including non-media kinds, yields
        // TS extractors.
        switch (this.b) {
            case 9:
                return FlacExtractor.a();
            default:
                return TsExtractor.a();
        }
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return MediaParserExtractorAdapter.a(playerId);
    }

    @Override
    public Extractor[] createExtractors_3(Uri uri, Map map) {
        int kind = this.b;
        // This overload and the two setters below pass this instance as the first argument to the
        // matching static helper in androidx.media3.extractor.c and return its result.
        return androidx.media3.extractor.c.a(this, uri, map);
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled_2(boolean enabled) {
        int kind = this.b;
        return androidx.media3.extractor.c.b(this, enabled);
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        int kind = this.b;
        return androidx.media3.extractor.c.c(this, factory);
    }

    @Override
    public void onCompleted(boolean enabled) {
        // Kind 20 sends the flag to one static handler, and every other kind sends it to the
        // other.
        switch (this.b) {
            case 20:
                FacebookSdk.f(enabled);
                return;
            default:
                AppEventsManager$start$1.b(enabled);
                return;
        }
    }

    @Override
    public void onResult(POBNetworkResult result) {
        // Every result goes to the static crash-reporter handler, whatever the kind.
        POBCrashReporter.b(result);
    }

    @Override
    public Object apply_2(Object obj) {
        // Kinds 5, 8 and 10 turn media objects into Bundles, kind 7 rebuilds a TrackGroup from a
        // Bundle, and kinds 14 and 18 delegate to static helpers; an input of the wrong type
        // throws ClassCastException.
        switch (this.b) {
            case 5:
                return ((Label) obj).toBundle();
            case 7:
                return TrackGroup.fromBundle((Bundle) obj);
            case 8:
                return ((DefaultTrackSelector.SelectionOverride) obj).toBundle();
            case 10:
                return ((androidx.media3.common.text.Cue) obj).toSerializableBundle();
            case 14:
                return CheckedFunctionUtils.c(obj);
            case 18:
                return com.applovin.impl.sdk.ad.b_2.I((v4_2) obj);
            case 27:
                // Returns a boxed Integer; non-numeric or null text throws NumberFormatException.
                return Integer.parseInt((String) obj);
            default:
                // Any unmatched kind wraps the input in a new MediaValueHolder.
                return new MediaValueHolder((MediaValue) obj);
        }
    }
}
