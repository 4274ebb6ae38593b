/*
 * Bundles unrelated single-method adapters into one stateless class: each interface method
 * forwards its arguments to a static helper or constructor, or reads them directly. One instance
 * can therefore serve as a lazy value, event handler, chunk extractor factory, ID3 frame
 * predicate, size mapper, bundle mapper, animation listener or feature callback. The methods share
 * no fields and need no call order.
 */
package app.media;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import anim.ViewAnimatorHelper;

import checks.ArgumentChecks;

import common.FiamLogger;

import com.explorestack.protobuf.StringValue;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.material.carousel.MaskableFrameLayout;

import events.EventHandler;

import functions.Mapper;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.Label;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.source.chunk.ChunkExtractor;
import io.bidmachine.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import io.bidmachine.media3.extractor.TrackOutput;
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder;
import io.bidmachine.media3.extractor.text.SubtitleParser;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

import net.pubnative.lite.sdk.analytics.ReportingEvent;

import shape.BoundedSize;
import shape.FixedSize;
import shape.Shape;
import shape.Size;

import tracks.TrackChooser;

public final class MediaBridge implements
        LazyValue,
        EventHandler,
        ChunkExtractor.Factory,
        Id3Decoder.FramePredicate,
        Shape.SizeMapper,
        com.google.android.exoplayer2.f.a_2,
        ViewAnimatorHelper.Listener,
        FeatureManager.Callback,
        Mapper {

    /**
     * Copies value into a builder and merges other over it, so a non-empty string in other wins.
     * buildPartial returns without the initialization check that build would run.
     */
    public static StringValue mergeStringValues(StringValue value, StringValue other) {
        return StringValue.newBuilder(value).mergeFrom(other).buildPartial();
    }

    /**
     * The number's runtime class name comes first and text is appended after it. For example, an
     * Integer and "X" give "java.lang.IntegerX". A null number throws NullPointerException.
     */
    public static String prefixWithClassName(String text, Number number) {
        return number.getClass().getName().concat(text);
    }

    public static ReportingEvent createReportingEvent(String str) {
        ReportingEvent reportingEvent = new ReportingEvent();
        reportingEvent.setEventType(str);
        return reportingEvent;
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
    }

    @Override
    public void accept(Object obj) {
        // The argument is ignored, and every call logs the same fixed message.
        FiamLogger.log("Fetched from cache");
    }

    @Override
    public Size convert(Size size) {
        int ignored = MaskableFrameLayout.g;
        // Only fixed sizes change: their value is rewrapped as a bounded size. Any other size,
        // including null (instanceof is false), comes back as the same reference.
        if (size instanceof FixedSize) {
            FixedSize fixedSize = (FixedSize) size;
            return new BoundedSize(fixedSize.value);
        }
        return size;
    }

    @Override
    public Object apply(Object obj) {
        // The argument must be a Bundle, or the cast throws ClassCastException.
        return Label.fromBundle((Bundle) obj);
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean enableEventTrack,
                                                          List formats, TrackOutput trackOutput, PlayerId playerId) {
        return MediaParserChunkExtractor.a(trackType, format, enableEventTrack, formats, trackOutput, playerId);
    }

    @Override
    public com.google.android.exoplayer2.f d(Bundle bundle) {
        // Group and type default to -1 when their keys are absent, so the require below rejects a
        // missing key just as it rejects a stored negative value.
        int groupIndex = bundle.getInt(TrackChooser.Choice.KEY_GROUP, -1);
        int[] intArray = bundle.getIntArray(TrackChooser.Choice.KEY_TRACKS);
        int type = bundle.getInt(TrackChooser.Choice.KEY_TYPE, -1);
        ArgumentChecks.require(groupIndex >= 0 && type >= 0);
        // Calling getClass() on a missing tracks array throws NullPointerException, so a Choice is
        // never built with null tracks.
        intArray.getClass();
        return new TrackChooser.Choice(groupIndex, intArray, type);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator, View view) {
        // The animator must yield Float values, or the cast fails. Each frame places the view
        // horizontally at the current animated value.
        view.setTranslationX((Float) valueAnimator.getAnimatedValue());
    }

    @Override
    public ChunkExtractor.Factory experimentalParseSubtitlesDuringExtraction(boolean parseSubtitlesDuringExtraction) {
        // This method and the two other factory overrides below pass this instance to static
        // helpers rather than holding any state of their own.
        return io.bidmachine.media3.exoplayer.source.chunk.a_2.a(this, parseSubtitlesDuringExtraction);
    }

    @Override
    public Object get() {
        return AdaptiveRenderingParams.g();
    }

    @Override
    public Format getOutputTextFormat(Format sourceFormat) {
        return io.bidmachine.media3.exoplayer.source.chunk.a_2.b(this, sourceFormat);
    }

    @Override
    public void onCompleted(boolean isOperational) {
        InstrumentManager.b(isOperational);
    }

    @Override
    public ChunkExtractor.Factory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        return io.bidmachine.media3.exoplayer.source.chunk.a_2.c(this, subtitleParserFactory);
    }
}
