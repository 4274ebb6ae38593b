/*
 * Bundles one class that answers many unrelated callback interfaces, along with a few static
 * hashing, string and logging helpers. The int field fixed at construction picks what apply,
 * execute and invoke do. The other interface methods ignore it and forward to a fixed static
 * helper or factory. parse reads a JSON object into a BuildInfo whatever the kind is. Because one
 * instance can be passed wherever any of these interfaces is expected, a caller must build it with
 * the kind that matches the interface it will be used through.
 */
package androidx.compose.animation;

import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.JsonReader;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.media3.common.text.Cue;

import com.applovin.impl.v4_2;
import com.bytedance.sdk.openadsdk.cl.MY.IlO;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.mbridge.msdk.foundation.tools.o0_2;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Predicate;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;
import com.vungle.ads.internal.util.FileUtility;

import dispatch.Dispatcher;
import dispatch.Scheduler;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.Executable;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory;
import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.c;
import io.bidmachine.media3.extractor.text.SubtitleParser;
import io.bidmachine.media3.extractor.ts.TsExtractor;
import io.bidmachine.rendering.internal.controller.e;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Map;

import codec.Codec;

import build.BuildInfo;

import parsing.Provider;

import values.ProviderValue;
import values.ValueProvider;

import events.EventArgs;

import details.EventDetails;

import listeners.ListenerSet2;

import media.MediaParams;

/**
 * The only field is final and set once, so an instance's behaviour never changes after
 * construction.
 */
public final class b_2 implements Provider, ValueProvider.ValueCallback2, Function, FeatureManager.Callback, Predicate, com.smaato.sdk.core.util.fi.Function, IInvocationCallbackInvoker, FileUtility.ObjectInputStreamProvider, ListenerSet2.ListenerAction, Bundleable.Creator, LazyValue, Executable, ListenerSet.IterationFinishedEvent, Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory, io.bidmachine.util.Executable, Codec.Handler {

    /**
     * Selector read by apply, invoke(Object) and execute. A value that matches no case falls to
     * each switch's default branch, so an unknown kind still does something instead of failing.
     */
    public final int b;

    /**
     * The kind is stored as given, with no range check.
     */
    public b_2(int kind) {
        this.b = kind;
    }

    /**
     * Folds one step of a multiplicative hash: for example, b(3, 31, 7, 31) computes (3*31 + 7) *
     * 31 = 3100. The arithmetic is plain int, so large inputs wrap around silently instead of
     * throwing.
     */
    public static int b(int value, int multiplier, int addend, int factor) {
        return ((value * multiplier) + addend) * factor;
    }

    /**
     * Builds a new IlO and hands the string to its MY method before returning it, so each call
     * yields a fresh object.
     */
    public static IlO c(String value) {
        IlO result = new IlO();
        result.MY(value);
        return result;
    }

    /**
     * Returns the whole builder contents, not just the appended part, so text already in the
     * builder leads the result. A builder holding "size=" with 42 and 'b' gives "size=42b". The
     * builder stays modified.
     */
    public static String f(StringBuilder builder, long value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Same as f but for any object. StringBuilder renders the object through String.valueOf, so
     * null becomes the text null.
     */
    public static String g(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends the fully qualified class name, not the simple name, and returns nothing, so the
     * caller keeps building on the same builder.
     */
    public static void h(Class type, StringBuilder builder, String suffix) {
        builder.append(type.getName());
        builder.append(suffix);
    }

    /**
     * Logs at error level. Note the argument order: the tag is the last parameter, and the logged
     * text is prefix followed by message.
     */
    public static void i(String prefix, String message, String tag) {
        Log.e(tag, new StringBuilder(prefix).append(message).toString());
    }

    /**
     * Appends the throwable's message, or the text null if it has none, then passes the tag and
     * the full builder text to o0_2.a. The builder keeps the appended text afterwards.
     */
    public static void j(String tag, StringBuilder builder, Throwable error) {
        builder.append(error.getMessage());
        o0_2.a(tag, builder.toString());
    }

    /**
     * Appends the three strings in order with no separator.
     */
    public static void k(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /**
     * Reads exactly one JSON object and returns a BuildInfo of arch, libraryName and buildId. Keys
     * may come in any order, and a repeated key keeps its last value. Any other key is skipped, so
     * extra fields in the input are tolerated.
     */
    @Override // parsing.Provider
    public Object parse(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String buildId = null;
        String libraryName = null;
        String arch = null;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            name.getClass();
            switch (name) {
                case "arch":
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                default:
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the reader stays positioned on the next name.
                    jsonReader.skipValue();
                    break;
            }
        }
        // Must follow the loop so the reader leaves the object; a caller reading a larger document
        // depends on that position.
        jsonReader.endObject();
        // Checks run only after the whole object is read, so every missing field is reported in
        // one exception. For example, input holding only arch produces the list " libraryName
        // buildId".
        if (arch == null || libraryName == null || buildId == null) {
            StringBuilder missing = new StringBuilder();
            if (arch == null) {
                missing.append(" arch");
            }
            if (libraryName == null) {
                missing.append(" libraryName");
            }
            if (buildId == null) {
                missing.append(" buildId");
            }
            // The fixed prefix and the collected names are handed to a_2.g to form the exception
            // message.
            throw new IllegalStateException(a_2.g("Missing required properties:", missing));
        }
        return new BuildInfo(arch, libraryName, buildId);
    }

    /**
     * Both arguments are ignored; the constructor only fixes the kind at 16, the value
     * invoke(Object) checks for.
     */
    public b_2(EventArgs.Source source, EventDetails details) {
        this.b = 16;
    }

    /**
     * Arguments are ignored and the kind becomes 17. No case in this class names 17, so every
     * switch takes its default branch.
     */
    public b_2(EventArgs.Source source, Dispatcher dispatcher, Scheduler scheduler) {
        this.b = 17;
    }

    /**
     * The conversion depends on the kind. Kind 6 turns a Bundle into a Cue, and 8 passes a v4_2 to
     * a static helper. Kind 13 maps DisplayMetrics through UIUtils.b, and 21 writes a Tracks.Group
     * to a Bundle. Any other kind reads a SelectionOverride from a Bundle. The cast is unchecked,
     * so an argument of the wrong type for the kind throws ClassCastException.
     */
    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        switch (this.b) {
            case 6:
                return Cue.fromBundle((Bundle) obj);
            case 8:
                return com.applovin.impl.sdk.ad.b_2.y((v4_2) obj);
            case 13:
                return UIUtils.b((DisplayMetrics) obj);
            case 21:
                return ((Tracks.Group) obj).toBundle();
            default:
                return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) obj);
        }
    }

    /**
     * Both branches only cast and dereference the argument, so the call throws on null or on a
     * non-EventArgs value and otherwise has no effect. The kind makes no difference here.
     */
    @Override // listeners.ListenerSet2.ListenerAction
    public void invoke(Object obj) {
        EventArgs eventArgs = (EventArgs) obj;
        switch (this.b) {
            case 16:
                eventArgs.getClass();
                return;
            default:
                eventArgs.getClass();
                return;
        }
    }

    /**
     * Returns whatever TsExtractor.a supplies; the kind plays no part.
     */
    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        return TsExtractor.a();
    }

    /**
     * Passes this factory together with the URI and the map to c.a and returns its array.
     */
    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        return c.a(this, uri, map);
    }

    /**
     * Rebuilds a MediaParams.Spec from the keys that Spec defines. Array values fall back to empty
     * arrays when absent, so the Spec never receives null for sizes, URIs or offsets. Absent
     * scalar keys read as 0 or false, following Bundle's defaults.
     */
    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        int[] sizes;
        ArrayList parcelableArrayList;
        long id = bundle.getLong(MediaParams.Spec.FIELD_ID);
        int count = bundle.getInt(MediaParams.Spec.FIELD_COUNT);
        int type = bundle.getInt(MediaParams.Spec.FIELD_TYPE);
        sizes = new int[0];
        int[] intArray = bundle.getIntArray(MediaParams.Spec.FIELD_SIZES);
        parcelableArrayList = bundle.getParcelableArrayList(MediaParams.Spec.FIELD_URIS);
        // The parcelable list is copied into a typed array; passing new Uri[0] lets toArray size
        // the result to the list.
        Uri[] uris = parcelableArrayList == null ? new Uri[0] : (Uri[]) parcelableArrayList.toArray(new Uri[0]);
        if (intArray != null) {
            sizes = intArray;
        }
        long[] offsets = bundle.getLongArray(MediaParams.Spec.FIELD_OFFSETS);
        return new MediaParams.Spec(id, count, type, sizes, uris, offsets == null ? new long[0] : offsets, bundle.getLong(MediaParams.Spec.FIELD_TIMEOUT), bundle.getBoolean(MediaParams.Spec.FIELD_ENABLED));
    }

    @Override // values.ValueProvider.ValueCallback2
    public void onValue(ProviderValue providerValue) {
    }

    /**
     * Kind 20 reports a finished ad process on an AdProcessCallback, and every other kind calls
     * a() on an e object. As with apply, the argument must match the kind or the cast fails.
     */
    @Override // io.bidmachine.Executable
    public void execute(Object obj) {
        switch (this.b) {
            case 20:
                ((AdProcessCallback) obj).processFinished();
                return;
            default:
                ((e) obj).a();
                return;
        }
    }

    /**
     * Forwards itself and the argument to io.bidmachine.util.a_2.a and returns its boolean
     * unchanged.
     */
    @Override // io.bidmachine.util.Executable
    public boolean executeSafely(Object obj) {
        return io.bidmachine.util.a_2.a(this, obj);
    }

    /**
     * Passes this factory and the flag to c.b and returns whatever factory c.b gives back.
     */
    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return c.b(this, enabled);
    }

    /**
     * Each call asks AdRequest.c for the value; nothing is cached here.
     */
    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        return AdRequest.c();
    }

    /**
     * Supplies whatever constructor DefaultExtractorsFactory.b resolves.
     */
    @Override // io.bidmachine.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public Constructor getConstructor() {
        return DefaultExtractorsFactory.b();
    }

    /**
     * Receives the listener and the event flags gathered during one iteration, and passes both to
     * DefaultAnalyticsCollector.k.
     */
    @Override // io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.k((AnalyticsListener) obj, flagSet);
    }

    /**
     * Hands the invocation to SharedInstances.a regardless of the kind.
     */
    @Override // com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    /**
     * The feature check result is forwarded to AppEventsManager$start$1.o.
     */
    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean enabled) {
        AppEventsManager$start$1.o(enabled);
    }

    /**
     * Stream construction is delegated to FileUtility.a, and any IOException from it reaches the
     * caller.
     */
    @Override // com.vungle.ads.internal.util.FileUtility.ObjectInputStreamProvider
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        return FileUtility.a(inputStream);
    }

    /**
     * Passes this factory and the subtitle parser factory to c.c and returns its result.
     */
    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return c.c(this, factory);
    }

    /**
     * The match for an AdMarkup is decided by UbCommonInterface.e; other argument types fail the
     * cast.
     */
    @Override // com.smaato.sdk.core.util.fi.Predicate
    public boolean test(Object obj) {
        return UbCommonInterface.e((AdMarkup) obj);
    }

    /**
     * Tells the DRM event dispatcher that session keys were removed; the kind is ignored.
     */
    @Override // io.bidmachine.media3.common.util.Consumer
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
    }
}
