/*
 * Lets one object stand in for many small callbacks, extractor factories and bundle restorers,
 * plus a set of static helpers that fold two or three calls into one. The int given to the
 * constructor is stored in mode. Only apply_2, d and invoke switch on it to pick a behaviour; the
 * other overrides ignore it. The static helpers touch no instance state. They join strings,
 * combine hash values, add spans or path segments, and pass errors to a list, a logger or a flow.
 */
package android.support.v4.media;

import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;

import androidx.arch.core.util.Function;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.Timeline;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.text.SubtitleParser;

import com.applovin.impl.q2;
import com.applovin.impl.sdk.o;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.v4_2;
import com.explorestack.protobuf.MapField;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.a0_2;
import com.google.android.exoplayer2.p;
import com.google.android.exoplayer2.u_2;
import com.google.android.exoplayer2.w_2;
import com.google.android.gms.internal.measurement.zzll;
import com.renlarix.sdk.exception.ErrorResult;
import com.renlarix.sdk.rx.FlowCollector;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;

import io.bidmachine.media3.common.StreamKey;
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager;
import io.bidmachine.media3.exoplayer.drm.j_2;
import io.bidmachine.media3.extractor.mp3.Mp3Extractor;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jm.n_2;

import org.json.JSONArray;
import org.json.JSONObject;

import v5.l;

public final class ModalDelegate implements Interpolator, q7.f, ExtractorsFactory, b5.a_2.a_3, Function, FeatureManager.Callback, com.smaato.sdk.core.util.fi.Function, CheckedFunction, l.a_2, com.google.android.exoplayer2.f.a_2, DrmSessionManager.DrmSessionReference, io.bidmachine.media3.extractor.ExtractorsFactory {
    /**
     * Final and set once, so an instance never changes behaviour after it is built. A value that
     * matches no case takes each switch's default branch, so the same number can mean different
     * things to apply_2, d and invoke.
     */
    public final int mode;

    /**
     * Accepts any int without a range check, so an unknown mode quietly gets the default branches.
     */
    public ModalDelegate(int i) {
        this.mode = i;
    }

    /**
     * Adds i2 and i3 to the result of zzll.zzz(i) with plain int addition, which wraps on overflow
     * instead of failing.
     */
    public static int hashThree(int i, int i2, int i3) {
        return zzll.zzz(i) + i2 + i3;
    }

    /**
     * Offsets the list's hashCode by i, then multiplies by i2. For example, a hash of 10 with i=3
     * and i2=31 gives (10+3)*31 = 403. Overflow wraps, and a null list throws
     * NullPointerException.
     */
    public static int combineListHash(List list, int i, int i2) {
        return (list.hashCode() + i) * i2;
    }

    /**
     * Seeds the builder with str, so "a","b","c" gives "abc". A null str throws from the
     * StringBuilder constructor, while a null str2 or str3 appends the text "null".
     */
    public static String concatThree(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending before calling
     * toString.
     */
    public static StringBuilder concatFive(String str, String str2, String str3, String str4, String str5) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        sb.append(str5);
        return sb;
    }

    public static Iterator mapEntryIterator(MapField mapField) {
        return mapField.getMap().entrySet().iterator();
    }

    /**
     * Supplies a new empty JSONArray as the fallback, so whenever JsonUtils returns the fallback
     * the caller gets a non-null array that no other call shares.
     */
    public static JSONArray getJsonArray(JSONObject jSONObject, String str) {
        return JsonUtils.getJSONArray(jSONObject, str, new JSONArray());
    }

    /**
     * Runs content first, with i as its last argument, and only then opens a replaceable group
     * keyed by i2. The group therefore does not enclose what content emitted, and the caller must
     * end that group later.
     */
    public static void invokeWithGroup(int i, n_2 content, SkippableUpdater skippableUpdater, Composer composer, int i2) {
        content.invoke(skippableUpdater, composer, i);
        composer.startReplaceableGroup(i2);
    }

    /**
     * Underlines the characters from i (inclusive) to i2 (exclusive); i3 is the span flags value
     * that decides how the span behaves when text is inserted at its edges.
     */
    public static void setUnderlineSpan(SpannableStringBuilder spannableStringBuilder, int i, int i2, int i3) {
        spannableStringBuilder.setSpan(new UnderlineSpan(), i, i2, i3);
    }

    /**
     * Draws a line to the absolute point (f, f2), then a vertical segment of f3 from there, then
     * closes back to the subpath start. Starting at (0,0) with 4, 0, 3, this goes to (4,0), then
     * to (4,3), then back to (0,0), giving a right triangle.
     */
    public static void drawClosedLine(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.close();
    }

    /**
     * Wraps the throwable in an ErrorResult, so a failure travels through the same emit path as
     * normal values instead of being thrown.
     */
    public static void emitError(FlowCollector flowCollector, Throwable th) {
        flowCollector.emit(new ErrorResult(th));
    }

    /**
     * Builds a new Exception whose message is str and whose cause is exc, turns it into a
     * ParseError together with str2, and appends that to list, which must be mutable.
     */
    public static void addParseError(String str, Exception exc, String str2, List list) {
        list.add(ParseError.buildFrom(str2, new Exception(str, exc)));
    }

    public static void logMessage(String str, String str2, o logger, String str3) {
        logger.a(str3, new StringBuilder(str).append(str2).toString());
    }

    /**
     * Appends to the caller's builder in argument order and returns nothing, unlike concatFive,
     * which starts a fresh builder.
     */
    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    /**
     * Converts obj by mode. Mode 4 rebuilds a Timeline.Period from a Bundle. Modes 12 and 13 pass
     * a v4_2 to two different converters. Mode 18 forwards to TextUtils.b and mode 20 to
     * StaticResourceParser.b. Every other mode treats obj as a StreamKey and turns it into a
     * Bundle. An argument of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public Object apply_2(Object obj) {
        switch (this.mode) {
            case 4:
                return Timeline.Period.fromBundle((Bundle) obj);
            case 12:
                return q2.y((v4_2) obj);
            case 13:
                return com.applovin.impl.sdk.ad.b_2.u((v4_2) obj);
            case 18:
                return TextUtils.b((UrlQuerySanitizer.ParameterValuePair) obj);
            case 20:
                return StaticResourceParser.b((String) obj);
            default:
                return ((StreamKey) obj).toBundle();
        }
    }

    /**
     * Ignores mode and always returns the array from MatroskaExtractor.b().
     */
    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors_2() {
        return MatroskaExtractor.b();
    }

    /**
     * Restores an object from a Bundle. Mode 23 rebuilds a media item, and every other mode builds
     * an a0_2.
     */
    @Override // com.google.android.exoplayer2.f.a_2
    public com.google.android.exoplayer2.f d(Bundle bundle) {
        switch (this.mode) {
            case 23:
                // A missing id becomes the empty string, and getClass() acts as a non-null check
                // on it.
                String string = bundle.getString(com.google.android.exoplayer2.o.i, "");
                string.getClass();
                Bundle bundle4 = bundle.getBundle(com.google.android.exoplayer2.o.j);
                // the typed null reaches static members of the nested class
                com.google.android.exoplayer2.o.d liveConfiguration = bundle4 == null
                        ? ((com.google.android.exoplayer2.o.d) null).g
                        : (com.google.android.exoplayer2.o.d) ((com.google.android.exoplayer2.o.d) null).m.d(bundle4);
                // Each nested section is optional. A missing sub-bundle gives that section's
                // shared default instance; otherwise the section's own creator (p.r0, a_2.m,
                // g_2.h) rebuilds it from the sub-bundle.
                Bundle bundle5 = bundle.getBundle(com.google.android.exoplayer2.o.k);
                p mediaMetadata = bundle5 == null ? p.J : (p) p.r0.d(bundle5);
                Bundle bundle6 = bundle.getBundle(com.google.android.exoplayer2.o.l);
                com.google.android.exoplayer2.o.b_2 clippingProperties = bundle6 == null ? com.google.android.exoplayer2.o.b_2.n : (com.google.android.exoplayer2.o.b_2) com.google.android.exoplayer2.o.a_2.m.d(bundle6);
                Bundle bundle7 = bundle.getBundle(com.google.android.exoplayer2.o.m);
                com.google.android.exoplayer2.o.g_2 requestMetadata = bundle7 == null ? com.google.android.exoplayer2.o.g_2.d : (com.google.android.exoplayer2.o.g_2) com.google.android.exoplayer2.o.g_2.h.d(bundle7);
                // The third constructor slot is always passed null, so that part is never restored
                // from the bundle.
                return new com.google.android.exoplayer2.o(string, clippingProperties, null, liveConfiguration, mediaMetadata, requestMetadata);
            default:
                // Passes v5.a_2.a whether the int stored under w_2.b equals 3, using -1 when the
                // key is absent so that a missing tag gives false. The a0_2.g flag is read only
                // when a0_2.f is true; otherwise the no-argument constructor is used.
                v5.a_2.a(bundle.getInt(w_2.b, -1) == 3);
                return bundle.getBoolean(a0_2.f, false) ? new a0_2(bundle.getBoolean(a0_2.g, false)) : new a0_2();
        }
    }

    /**
     * Always returns false, whatever the five arguments are.
     */
    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return false;
    }

    /**
     * Hands this factory and the flag to the static helper in androidx.media3.extractor.c and
     * returns what it gives back.
     */
    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled_2(boolean z) {
        return androidx.media3.extractor.c.b(this, z);
    }

    /**
     * Maps the input fraction through Transition.c, whatever mode is.
     */
    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        return Transition.c(f);
    }

    /**
     * Always returns the array from Mp3Extractor.a(), whatever mode is.
     */
    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public io.bidmachine.media3.extractor.Extractor[] createExtractors() {
        return Mp3Extractor.a();
    }

    /**
     * Both callback constructors discard their arguments and only fix mode (25 here, 26 below),
     * which selects the branch in invoke.
     */
    public ModalDelegate(f4.b_2.a_2 callback, long j) {
        this.mode = 25;
    }

    public ModalDelegate(f4.b_2.a_2 callback, boolean z) {
        this.mode = 26;
    }

    /**
     * Mode 22 tells the listener that a seek was processed. Mode 25 and the default only cast obj
     * and call getClass on it, which throws for null or a wrong type and otherwise does nothing.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.mode) {
            case 22:
                ((u_2.c) obj).onSeekProcessed();
                return;
            case 25:
                ((f4.b_2) obj).getClass();
                return;
            default:
                ((f4.b_2) obj).getClass();
                return;
        }
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean z) {
        AppEventsManager$start$1.n(z);
    }

    /**
     * Releasing calls the static j_2.a() and reads no instance state.
     */
    @Override // io.bidmachine.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference
    public void release() {
        j_2.a();
    }

    /**
     * These ExtractorsFactory overloads all pass this factory to the matching static helper in
     * androidx.media3.extractor.c and return its result.
     */
    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return androidx.media3.extractor.c.c(this, factory);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors_3(Uri uri, Map map) {
        return androidx.media3.extractor.c.a(this, uri, map);
    }

    /**
     * Same pattern for the second ExtractorsFactory interface: each call goes to
     * io.bidmachine.media3.extractor.c with this as the factory.
     */
    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public io.bidmachine.media3.extractor.ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return io.bidmachine.media3.extractor.c.b(this, z);
    }

    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public io.bidmachine.media3.extractor.ExtractorsFactory setSubtitleParserFactory(io.bidmachine.media3.extractor.text.SubtitleParser.Factory factory) {
        return io.bidmachine.media3.extractor.c.c(this, factory);
    }

    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public io.bidmachine.media3.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        return io.bidmachine.media3.extractor.c.a(this, uri, map);
    }
}
