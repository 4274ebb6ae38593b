package guru.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analytics.server.UploadServer;
import host.Dart;
import host.StartRun;
import io.flutter.embedding.engine.FlutterEngineCache;
import java.util.HashMap;
import java.util.Map;
import jigsaw.puzzle.free.games.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsPluginTest {
    static final String CH = "flutter.guru.guru_analytics_flutter";
    MainActivity activity;
    Dart dart;
    UploadServer server;

    @Before
    public void setUp() throws Exception {
        ShadowLog.stream = System.out;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartRun.onWifi(activity);
        dart = new Dart(FlutterEngineCache.getInstance().get(activity.getPackageName()).getDartExecutor());
        server = new UploadServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    Object call(String method, Object... keyValues) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            args.put((String) keyValues[i], keyValues[i + 1]);
        }
        return dart.invoke(CH, method, args);
    }

    @Test
    public void eventsAreStoredAndUploadedInBatches() {
        long t0 = System.currentTimeMillis();
        guru.core.analytics.data.db.GuruAnalyticsDatabase.getInstance(activity).eventDao();
        System.out.println("DB open ms " + (System.currentTimeMillis() - t0));
        call("initialize", "batchLimit", 2, "uploadPeriodInSeconds", 1, "baseUrl", server.url(), "debug", true);
        Map<String, Object> params = new HashMap<>();
        params.put("level", 3);
        params.put("mode", "classic");
        call("logEvent", "eventName", "level_start", "parameters", params);
        call("logEvent", "eventName", "level_end", "parameters", params, "priority", 0);
        call("logEvent", "eventName", "hint", "parameters", params);
        Dart.idle(9000);
        System.out.println(server.batches());
        System.out.println(call("getStatistic"));
    }
}
