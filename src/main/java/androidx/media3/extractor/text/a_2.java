/*
 * Static helpers for a SubtitleParser: one parses a whole byte array into a caller-supplied
 * consumer, and the other parses a slice with all output options, collecting cues into a builder
 * through CallbackRouter mode 4.
 */
package androidx.media3.extractor.text;

import app.dispatch.CallbackRouter;

import androidx.media3.common.util.Consumer;

import com.google.common.collect.g_2;

public final class a_2 {
    public static void c(SubtitleParser subtitleParser) {
    }

    public static void a(SubtitleParser subtitleParser, byte[] data, SubtitleParser.OutputOptions outputOptions, Consumer consumer) {
        // Passes offset 0 and data.length, so the entire array is parsed.
        subtitleParser.parse(data, 0, data.length, outputOptions, consumer);
    }

    public static Subtitle b(SubtitleParser subtitleParser, byte[] data, int offset, int length) {
        g_2.b_2 empty = g_2.c_3;
        g_2.a_2 builder = new g_2.a_2();
        subtitleParser.parse(data, offset, length, SubtitleParser.OutputOptions.ALL, new CallbackRouter(builder, 4));
        // builder.i() is called only after parse returns, so the subtitle holds everything the
        // router added during parsing.
        return new CuesWithTimingSubtitle(builder.i());
    }
}
