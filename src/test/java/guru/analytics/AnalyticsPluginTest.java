/*
 * Drives the analytics plugin that MainActivity registers through its method channel, sending each
 * call's arguments as one map built from key-value pairs. A local UploadServer receives the
 * uploads and records each batch as JSON text; tearDown stops it. Uploads happen in the
 * background, so tests poll received() with waitFor and let Dart.idle pass time between checks.
 * The cases cover batching and the events table in guru_analytics.db, identifiers and properties
 * on later events, the upload switch, Firebase consent, the audit snapshot and log zip, and error
 * callbacks with the worker that is then enqueued.
 */
package guru.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import analytics.server.UploadServer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;
import guru.core.analytics.impl.ActiveWorker;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.Dart;
import host.StartRun;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.FlutterException;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;
import jigsaw.puzzle.free.games.MainActivity;
import logging.AppLogger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import session.SessionStarter;

/** The analytics plugin as the app registers it, driven over its channel as Dart would. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsPluginTest {
    static final String CH = "flutter.guru.guru_analytics_flutter";
    MainActivity activity;
    Dart dart;
    UploadServer server;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartRun.onWifi(activity);
        dart = new Dart(FlutterEngineCache.getInstance().get(activity.getPackageName()).getDartExecutor());
        server = new UploadServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The key-value varargs become one argument map, as a Dart call with named values would send.
     */
    Object call(String method, Object... keyValues) {
        return dart.invoke(CH, method, map(keyValues));
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new HashMap<>();
        // Reads pairs two at a time; an odd number of arguments throws
        // ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    void initialize() {
        // batchLimit 2 caps every uploaded batch at two events, which the events test checks; the
        // one-second period keeps waits short.
        call("initialize", "batchLimit", 2, "uploadPeriodInSeconds", 1, "baseUrl", server.url());
    }

    /** The events the server received, by name. */
    Map<String, JsonObject> received() {
        // A later event with the same name overwrites an earlier one, so each name maps to the
        // last copy received.
        Map<String, JsonObject> events = new HashMap<>();
        for (String batch : server.batches()) {
            for (JsonElement e : JsonParser.parseString(batch).getAsJsonArray()) {
                events.put(e.getAsJsonObject().get("event").getAsString(), e.getAsJsonObject());
            }
        }
        return events;
    }

    static void waitFor(String what, long millis, BooleanSupplier done) {
        // Checks every 50 ms of idle time and fails once more than millis has passed; 15000 allows
        // about 300 checks.
        for (long t = 0; !done.getAsBoolean(); t += 50) {
            if (t > millis) {
                fail("no " + what + " within " + millis + " ms");
            }
            Dart.idle(50);
        }
    }

    /**
     * Channel errors surface here as FlutterException; the code must be PROPERTY_ERROR, and a call
     * that returns normally fails the test.
     */
    static void assertPropertyError(Runnable call) {
        try {
            call.run();
            fail("no PROPERTY_ERROR");
        } catch (FlutterException e) {
            assertEquals("PROPERTY_ERROR", e.code);
        }
    }

    @Test
    public void eventsAreStoredAndUploadedInBatches() {
        initialize();
        Map<?, ?> before = (Map<?, ?>) call("getStatistic");
        // The boolean "flag" is not uploaded, while the int and string values are.
        Map<String, Object> params = map("level", 3, "mode", "classic", "flag", true);
        call("logEvent", "eventName", "level_start", "parameters", params);
        call("logEvent", "eventName", "hint", "parameters", map("cost", 1.5));
        call("logEvent", "eventName", "level_end", "parameters", params, "priority", 0);
        waitFor("upload", 15000, () -> received().keySet().containsAll(List.of("level_start", "hint", "level_end")));

        JsonObject start = received().get("level_start").getAsJsonObject("params");
        assertEquals(3, start.get("level").getAsInt());
        assertEquals("classic", start.get("mode").getAsString());
        assertFalse(start.has("flag"));
        assertEquals(1.5, received().get("hint").getAsJsonObject("params").get("cost").getAsDouble(), 0);
        for (String batch : server.batches()) {
            assertTrue(JsonParser.parseString(batch).getAsJsonArray().size() <= 2);
        }
        // Opens the plugin's database directly: all three stored rows must be marked uploaded = 1.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("guru_analytics.db").getPath(), null, 0);
             Cursor c = db.rawQuery("SELECT uploaded FROM events", null)) {
            assertEquals(3, c.getCount());
            while (c.moveToNext()) {
                assertEquals(1, c.getInt(0));
            }
        }
        Map<?, ?> after = (Map<?, ?>) call("getStatistic");
        // Counts are compared as differences because the statistics may already be nonzero before
        // this test logs.
        assertEquals(3, (Integer) after.get("logged") - (Integer) before.get("logged"));
        assertEquals(3, (Integer) after.get("uploaded") - (Integer) before.get("uploaded"));

        // A missing eventName and a blank property value each give PROPERTY_ERROR.
        assertPropertyError(() -> call("logEvent", "parameters", params));
        assertPropertyError(() -> call("setUserProperty", "name", "level", "value", " "));
    }

    @Test
    public void identifiersAndPropertiesGoOutWithLaterEvents() {
        initialize();
        call("setUid", "userId", "u-1");
        call("setDeviceId", "deviceId", "d-1");
        call("setAdId", "adId", "ad-1");
        call("setAdjustId", "adjustId", "adj-1");
        call("setAppsflyerId", "appsflyerId", "af-1");
        call("setFirebaseId", "firebaseId", "fb-1");
        call("setScreen", "screen", "home");
        call("setUserProperty", "name", "theme", "value", "dark");
        // Logged after every setter, so its info block must carry all the values set above.
        call("logEvent", "eventName", "after_ids", "priority", 0);
        waitFor("upload", 15000, () -> received().containsKey("after_ids"));

        JsonObject event = received().get("after_ids");
        JsonObject info = event.getAsJsonObject("info");
        String[][] expected = {{"uid", "u-1"}, {"deviceId", "d-1"}, {"adId", "ad-1"}, {"adjustId", "adj-1"},
                {"appsflyerId", "af-1"}, {"firebaseId", "fb-1"}, {"screen", "home"}};
        for (String[] kv : expected) {
            // The key is used as the assertion message, so a failure names the field.
            assertEquals(kv[0], kv[1], info.get(kv[0]).getAsString());
        }
        assertEquals("dark", event.getAsJsonObject("properties").get("theme").getAsString());
    }

    @Test
    public void disabledUploadsWaitUntilEnabled() {
        initialize();
        // With uploads off, seven seconds of idle (seven upload periods) send nothing; once
        // enabled, the stored event goes out within five seconds.
        call("setEnableUpload", "enabledUpload", false);
        call("logEvent", "eventName", "while_off", "priority", 0);
        Dart.idle(7000);
        assertFalse(received().containsKey("while_off"));
        call("setEnableUpload", "enabledUpload", true);
        waitFor("upload after enabling", 5000, () -> received().containsKey("while_off"));
    }

    @Test
    public void consentsGoToFirebaseAndAppInstanceIdNeedsAnalyticsStorage() {
        // ad_personalization is not passed and comes out DENIED.
        call("setConsents", "ad_storage", true, "analytics_storage", false, "ad_user_data", true);
        Map<ConsentType, ConsentStatus> consent = FirebaseAnalytics.getInstance(activity).consent;
        assertEquals(ConsentStatus.GRANTED, consent.get(ConsentType.AD_STORAGE));
        assertEquals(ConsentStatus.DENIED, consent.get(ConsentType.ANALYTICS_STORAGE));
        assertEquals(ConsentStatus.DENIED, consent.get(ConsentType.AD_PERSONALIZATION));
        assertEquals(ConsentStatus.GRANTED, consent.get(ConsentType.AD_USER_DATA));
        // While analytics storage is denied, the app instance id is an empty string. Once it is
        // granted, the id is non-empty and the same on every call.
        assertEquals("", call("getAppInstanceId"));

        call("setConsents", "analytics_storage", true);
        String id = (String) call("getAppInstanceId");
        assertFalse(id.isEmpty());
        assertEquals(id, call("getAppInstanceId"));
    }

    @Test
    public void auditSnapshotAndZippedLogs() throws Exception {
        // zipLogs replies with an empty string until AppLogger has a SessionStarter planted; after
        // that it returns a zip whose first entry name starts with "analytics-".
        assertEquals("", call("zipLogs"));
        AppLogger.INSTANCE.plant(new SessionStarter(activity, false));
        initialize();
        JsonObject snapshot = JsonParser.parseString((String) call("getAuditSnapshot")).getAsJsonObject();
        assertTrue(snapshot.get("initialized").getAsBoolean());
        // The snapshot's serverIp is the base URL given to initialize.
        assertEquals(server.url(), snapshot.get("serverIp").getAsString());

        String path = (String) call("zipLogs");
        try (ZipFile zip = new ZipFile(new File(path))) {
            assertTrue(zip.entries().nextElement().getName().startsWith("analytics-"));
        }
    }

    @Test
    public void coreErrorsReachDartAndTheSessionIsRetriedByTheWorker() throws Exception {
        // The test WorkManager is installed before initialize, so the work the plugin enqueues can
        // be queried below.
        WorkManagerTestInitHelper.initializeTestWorkManager(activity);
        // With the server stopped before initialize, the plugin sends onAnalyticsCallback with
        // code 101 to Dart. It also enqueues one unique "SessionActive" work tagged with
        // ActiveWorker's class name.
        server.stop();
        initialize();
        waitFor("onAnalyticsCallback", 10000, () -> errorCodes().contains(101));
        List<WorkInfo> work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("SessionActive").get();
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains(ActiveWorker.class.getName()));
    }

    List<Integer> errorCodes() {
        List<Integer> codes = new ArrayList<>();
        // Each message sent to Dart on this channel decodes as [method, arguments]; codes are
        // taken from the arguments map of onAnalyticsCallback calls.
        for (Object sent : dart.sentOn(CH)) {
            List<?> call = (List<?>) sent;
            if ("onAnalyticsCallback".equals(call.get(0))) {
                codes.add((Integer) ((Map<?, ?>) call.get(1)).get("code"));
            }
        }
        return codes;
    }
}
