/*
 * Exercises the persistent log method channel of MainActivity's cached engine: `send` posts calls
 * that expect no reply, and `invoke` awaits an answer. Logging calls write per-tag files under
 * filesDir/logs. They also write to logcat while OS output is on, and to System.out while console
 * output is on. Other methods count, list, zip and delete those files and keep a key-value store.
 * Robolectric's ShadowLog captures logcat so the tests can read it back.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import host.Dart;
import io.flutter.embedding.engine.FlutterEngineCache;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;
import jigsaw.puzzle.free.games.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogChannelTest {
    /**
     * Channel name used by every call in these tests.
     */
    private static final String LOG = "app.guru.persistent.LOG";
    private Dart dart;
    private Context context;

    @Before
    public void setUp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = new Dart(FlutterEngineCache.getInstance().get(activity.getPackageName()).getDartExecutor());
        context = activity.getApplicationContext();
    }

    /** logWithLevel at the given level name under a tag (none when null); no reply comes. */
    private void log(String tag, String level, String msg) {
        // Map.of rejects null values, so for an untagged line the "tag" key is left out rather
        // than set to null.
        dart.send(LOG, "logWithLevel", tag == null ? Map.of("msg", msg, "lvl", 1, "lv", level)
                : Map.of("msg", msg, "lvl", 1, "lv", level, "tag", tag));
    }

    /**
     * Renders each logcat record as "priority message", where priority is the android.util.Log
     * constant, for example 5 for a warning.
     */
    private static List<String> messages(List<ShadowLog.LogItem> items) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : items) {
            out.add(item.type + " " + item.msg);
        }
        return out;
    }

    /**
     * Entry names are sorted so the assertions do not depend on the order inside the zip.
     */
    private static List<String> entries(Object zipPath) throws Exception {
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile((String) zipPath)) {
            zip.stream().forEach(e -> names.add(e.getName()));
        }
        Collections.sort(names);
        return names;
    }

    /**
     * Reads a log file whole from filesDir/logs; files are named tag.index.log.
     */
    private String logFile(String name) throws Exception {
        return new String(Files.readAllBytes(new File(context.getFilesDir(), "logs/" + name).toPath()));
    }

    @Test
    public void oneLetterMethodsWriteLogcatUnderTheTag() {
        // Each one-letter method logs at its logcat level, v through e, all under LogFilesKt.TAG.
        for (String m : new String[] {"v", "d", "i", "w", "e"}) {
            dart.send(LOG, m, m + " line");
        }
        dart.invoke(LOG, "listLogs", null);
        assertEquals(Arrays.asList("2 v line", "3 d line", "4 i line", "5 w line", "6 e line"),
                messages(ShadowLog.getLogsForTag(LogFilesKt.TAG)));
    }

    @Test
    public void logWithLevelWritesFilesAndTheSwitchedOnOutputs() throws Exception {
        // With lvl 0 and no tag or level name, the line lands in guru.ads.MAIN.0.log with the
        // level word "default".
        dart.send(LOG, "logWithLevel", Map.of("msg", "main line", "lvl", 0));
        log("game", "WARNING", "os line");
        // With OS output off, later lines go only to files, so logcat under "game" ends up holding
        // just "os line" at priority 5.
        assertNull(dart.invoke(LOG, "enableOS", false));
        log("game", "FINE", "file line");
        assertNull(dart.invoke(LOG, "enableConsole", true));
        // System.out is swapped to capture console output and restored in finally, so later tests
        // print normally even if a call throws.
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        try {
            log("game", "SEVERE", "console line");
            // The switches are put back, console off and OS on, while output is still captured.
            dart.invoke(LOG, "enableConsole", false);
            dart.invoke(LOG, "enableOS", true);
        } finally {
            System.setOut(out);
        }
        assertTrue(logFile("guru.ads.MAIN.0.log").endsWith(" default main line\n"));
        String game = logFile("game.0.log");
        assertTrue(game, game.contains(" WARNING os line\n") && game.contains(" FINE file line\n")
                && game.contains(" SEVERE console line\n"));
        assertEquals(Collections.singletonList("5 os line"), messages(ShadowLog.getLogsForTag("game")));
        assertTrue(console.toString().endsWith(" SEVERE console line\n"));
        // "file line" was logged before the console was enabled, so it must not appear.
        assertFalse(console.toString().contains("file line"));
    }

    @Test
    public void filePathsCountMatchingGroupsAndListLogsListsAll() {
        log("alpha", "INFO", "a");
        log("beta", "INFO", "b");
        log(null, "INFO", "untagged");
        // The reply is a count of matching tag groups; the filter "alp" matches the alpha group,
        // so a part of a name is enough.
        assertEquals(1, dart.invoke(LOG, "getAllLogFilePaths", List.of("alp")));
        assertEquals(2, dart.invoke(LOG, "getAllLogFilePaths", List.of("alpha", "beta")));
        // No filter takes every group but the untagged loggers'.
        assertEquals(2, dart.invoke(LOG, "getAllLogFilePaths", List.of()));
        File dir = new File(context.getFilesDir(), "logs");
        // listLogs includes the untagged logger's guru.ads.DEFAULT file; the paths are sorted
        // before comparing.
        List<Object> all = new ArrayList<>((List<?>) dart.invoke(LOG, "listLogs", null));
        all.sort(null);
        assertEquals(Arrays.asList(new File(dir, "alpha.0.log").getPath(), new File(dir, "beta.0.log").getPath(),
                new File(dir, "guru.ads.DEFAULT.0.log").getPath()), all);
    }

    @Test
    public void compressedLogsAreZippedListedAndDeleted() throws Exception {
        log("alpha", "INFO", "a line");
        log("beta", "INFO", "b line");
        dart.invoke(LOG, "listLogs", null);
        // Arguments are the number of days, a folder and a file name. With empty folder and name
        // the plugin picks the location, and it replies with the zip's path.
        Object all = dart.invoke(LOG, "compressLogs", List.of(7, "", ""));
        assertEquals(List.of("alpha.0.log", "beta.0.log"), entries(all));
        try (ZipFile zip = new ZipFile((String) all)) {
            assertTrue(new String(zip.getInputStream(zip.getEntry("alpha.0.log")).readAllBytes()).endsWith(" INFO a line\n"));
        }
        // A file last written 10 days ago is not among the last 7 days' logs.
        new File(context.getFilesDir(), "logs/alpha.0.log").setLastModified(System.currentTimeMillis() - 10 * 86_400_000L);
        Object named = dart.invoke(LOG, "compressLogs", List.of(7, "out", "x.zip"));
        // With a folder and name given, the zip goes to cacheDir/folder/name.
        assertEquals(new File(context.getCacheDir(), "out/x.zip").getPath(), named);
        assertEquals(List.of("beta.0.log"), entries(named));
        // compressLogs2 zips one tag's files by name; alpha is included even though it is ten days
        // old.
        Object alpha = dart.invoke(LOG, "compressLogs2", "alpha");
        assertEquals(List.of("alpha.0.log"), entries(alpha));

        // Each compress call recorded its zip path, and the records come back in creation order.
        assertEquals(List.of(all, named, alpha), dart.invoke(LOG, "getCompressedLogRecords", null));
        // With 1 nothing is removed; with 0 all three records go, the reply is the number removed,
        // and the zip files are deleted too.
        assertEquals(0, dart.invoke(LOG, "deleteCompressedLogRecords", 1));
        assertEquals(3, dart.invoke(LOG, "deleteCompressedLogRecords", 0));
        assertEquals(List.of(), dart.invoke(LOG, "getCompressedLogRecords", null));
        assertFalse(new File((String) named).exists());
    }

    @Test
    public void getSafelyRepliesNullUntilTheStoreIsOpenedThenThePutValue() {
        // Before anything is put, getSafely replies null rather than failing.
        assertNull(dart.invoke(LOG, "getSafely", "token"));
        assertNull(dart.invoke(LOG, "putSafely", Map.of("key", "token", "value", "abc")));
        assertEquals("abc", dart.invoke(LOG, "getSafely", "token"));
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // An unknown method gets the method channel's not-implemented reply.
        assertEquals(Dart.NOT_IMPLEMENTED, dart.invoke(LOG, "no_such_method", null));
    }
}
