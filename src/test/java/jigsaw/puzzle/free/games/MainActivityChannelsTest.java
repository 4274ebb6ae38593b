/* MainActivity's own channels, called as Dart calls them on the engine MainActivity configures. */
package jigsaw.puzzle.free.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.Settings;
import host.Dart;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.FlutterException;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.jcodec.common.Codec;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each test launches a fresh MainActivity and sends calls through host.Dart to the engine cached
 * under the package name, so every channel is reached exactly as Dart reaches it, with
 * Robolectric's main looper run until each reply arrives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityChannelsTest {
    private static final String PLATFORM_DATA = "jigsaw.puzzle.free.games.channels.PLATFORM_DATA";
    private static final String SYNTHESIZER = "jigsaw.puzzle.free.games.channels.VIDEO_SYNTHESIZER";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;
    private Dart dart;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The engine is read from FlutterEngineCache only after setup(), once the activity has
        // configured and cached it.
        dart = new Dart(FlutterEngineCache.getInstance().get(activity.getPackageName()).getDartExecutor());
    }

    @Test
    public void mediationDebuggerIsOpenedAndRepliesTrue() {
        // Both the reply and the side effect are checked: getNextStartedActivity takes the intent
        // Robolectric recorded when the handler opened the debugger.
        assertEquals(true, dart.invoke(PLATFORM_DATA, "show_mediation_debugger", null));
        assertEquals("com.applovin.mediation.MaxDebuggerActivity",
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void observatoryUriIsTheEngines() {
        // A null result, unlike Dart.NOT_IMPLEMENTED, shows the method has a handler that replied
        // with null.
        assertNull(dart.invoke(PLATFORM_DATA, "get_observatory_uri", null));
    }

    @Test
    public void adsLimitTrackingFollowsTheSetting() {
        // The setting is written as 1 and then 0, so the test shows the reply follows it ("on",
        // then "off") rather than being fixed.
        Settings.Secure.putInt(activity.getContentResolver(), "limit_ad_tracking", 1);
        assertEquals("on", dart.invoke(PLATFORM_DATA, "get_ads_limit_tracking", null));
        Settings.Secure.putInt(activity.getContentResolver(), "limit_ad_tracking", 0);
        assertEquals("off", dart.invoke(PLATFORM_DATA, "get_ads_limit_tracking", null));
    }

    @Test
    public void otherPlatformDataMethodsAreErrors() {
        // An unknown method gets an error envelope, which Dart.invoke raises as FlutterException;
        // fail() catches a normal reply slipping through.
        try {
            dart.invoke(PLATFORM_DATA, "no_such_method", null);
            fail();
        } catch (FlutterException e) {
            // Code, message and the empty-string details are matched exactly as the handler sends
            // them.
            assertEquals("not impl!!!", e.code);
            assertEquals("no_such_method not impl!", e.getMessage());
            assertEquals("", e.details);
        }
    }

    @Test
    public void navigatorHasNoHandler() {
        // With no handler on this channel no reply bytes come back, and invoke answers with its
        // sentinel object, which assertSame compares by identity.
        assertSame(Dart.NOT_IMPLEMENTED, dart.invoke("jigsaw.puzzle.free.games.channels.NAVIGATOR", "pushRoute", "/"));
    }

    @Test
    public void sessionWritesAnH264Mp4OfTheFramesSent() throws Exception {
        File out = folder.newFile("out.mp4");
        // The session id returned by start must be passed to every addFrame and finish call for
        // that output file.
        String id = start(out);
        assertEquals(true, dart.invoke(SYNTHESIZER, "addFrame", frame(id, png(Color.RED))));
        assertEquals(true, dart.invoke(SYNTHESIZER, "addFrame", frame(id, png(Color.BLUE))));
        Map<?, ?> finished = (Map<?, ?>) dart.invoke(SYNTHESIZER, "finish", Collections.singletonMap("id", id));
        assertEquals(true, finished.get("result"));
        assertEquals(out.getAbsolutePath(), finished.get("outPath"));
        try (SeekableByteChannel in = NIOUtils.readableChannel(out)) {
            DemuxerTrackMeta meta = MP4Demuxer.createMP4Demuxer(in).getVideoTrack().getMeta();
            assertEquals(Codec.H264, meta.getCodec());
            // Two addFrame calls give two frames, and the 32 by 16 size comes from the bitmaps png
            // draws.
            assertEquals(2, meta.getTotalFrames());
            assertEquals(32, meta.getVideoCodecMeta().getSize().getWidth());
            assertEquals(16, meta.getVideoCodecMeta().getSize().getHeight());
        }
    }

    @Test
    public void undecodableImagesAndUnknownSessionsReplyFalse() throws Exception {
        String id = start(folder.newFile("out.mp4"));
        // Bytes that do not decode as an image and an unknown session id both get false instead of
        // an error.
        assertEquals(false, dart.invoke(SYNTHESIZER, "addFrame", frame(id, "no image".getBytes())));
        assertEquals(false, dart.invoke(SYNTHESIZER, "addFrame", frame("no-such-id", png(Color.RED))));
        Map<?, ?> finished = (Map<?, ?>) dart.invoke(SYNTHESIZER, "finish", Collections.singletonMap("id", "no-such-id"));
        assertEquals(false, finished.get("result"));
        // finish on an unknown id replies with result false and an empty outPath rather than
        // failing.
        assertEquals("", finished.get("outPath"));
    }

    private String start(File out) {
        Map<String, Object> args = new HashMap<>();
        args.put("outPath", out.getPath());
        // With fps 4 the two frames make half a second of video.
        args.put("fps", 4);
        return (String) dart.invoke(SYNTHESIZER, "start", args);
    }

    /**
     * Builds the argument map addFrame reads: the session id and the encoded image bytes.
     */
    private static Map<String, Object> frame(String id, byte[] data) {
        Map<String, Object> args = new HashMap<>();
        args.put("id", id);
        args.put("data", data);
        return args;
    }

    /**
     * Encodes a single-colour 32 by 16 bitmap as PNG; the width and height asserted on the MP4
     * track follow from these sizes.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(32, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
