package guru.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.server.UploadServer;
import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import app.prefs.AnalyticsSettings;
import app.prefs.PreferenceStore;
import guru.core.analytics.data.db.GuruAnalyticsDatabase;
import guru.core.analytics.impl.ActiveWorker;
import guru.core.analytics.impl.AnalyticsWorker;
import host.Dart;
import host.StartRun;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.reactivex.Scheduler;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import jigsaw.puzzle.free.games.MainActivity;
import logging.AppLogger;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import sh.EventDao;
import uh.EventRecord;

/**
 * The two workers as WorkManager runs them: first in a process where the analytics core never
 * started (their own sandbox: AnalyticsWorker does nothing once the core exists), then as the app
 * enqueues them, which starts the core (so the tests run in name order).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AnalyticsWorkersTest {

    @Test
    public void workersValidateUploadAndRetry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UploadServer server = new UploadServer();
        // A base url cleared and set again before the writes run is saved, not removed after.
        AnalyticsSettings settings = AnalyticsSettings.Companion.getInstance(context);
        Scheduler writes = PreferenceStore.Companion.getScheduler$jigsaw();
        CountDownLatch hold = new CountDownLatch(1);
        writes.scheduleDirect(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        settings.setBaseUrl(null);
        settings.setBaseUrl(server.url());
        hold.countDown();
        // Two turns, so a removal that a write queued behind the first turn has run as well.
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            writes.scheduleDirect(done::countDown);
            done.await();
        }
        assertEquals(server.url(), context.getSharedPreferences("guru_analytics", Context.MODE_PRIVATE).getString("base_url", null));
        EventDao dao = GuruAnalyticsDatabase.getInstance(context).eventDao();
        long now = System.currentTimeMillis();
        dao.insertEvent(new EventRecord(0, "expired", now - 30 * 86400000L, 10, "{\"event\":\"expired\"}", false));
        dao.insertEvent(new EventRecord(0, "fresh", now, 10, "{\"event\":\"fresh\"}", false));

        // The stored firebase id reaches the report although nothing started the runtime before.
        context.getSharedPreferences("guru_analytics_ids", Context.MODE_PRIVATE).edit().putString("firebaseId", "f1").commit();
        ListenableWorker active = TestListenableWorkerBuilder.from(context, ActiveWorker.class).build();
        assertEquals(ListenableWorker.Result.success(), active.startWork().get());
        assertTrue(server.batches().get(0).contains("\"session_active\""));
        assertTrue(server.batches().get(0).contains("\"method\":\"worker\""));
        assertTrue(server.batches().get(0).contains("\"fid\":\"f1\""));

        ListenableWorker analytics = TestListenableWorkerBuilder.from(context, AnalyticsWorker.class).build();
        assertEquals(ListenableWorker.Result.success(), analytics.startWork().get());
        assertEquals(2, server.batches().size());
        assertTrue(server.batches().get(1).contains("fresh"));
        assertFalse(server.batches().get(1).contains("expired"));
        assertTrue(dao.loadEvents(10).isEmpty());

        server.stop();
        ListenableWorker failing = TestListenableWorkerBuilder.from(context, ActiveWorker.class).build();
        assertEquals(ListenableWorker.Result.retry(), failing.startWork().get());
    }

    /**
     * As the start runs them: WorkManager starts from the manifest, initialize enqueues
     * AnalyticsWorker, the failed session_active report enqueues ActiveWorker, and WorkManager runs
     * both (ActiveWorker after its 5 s delay, asking for a retry).
     */
    @Test
    @Config(shadows = StartRun.DefaultNetwork.class)
    public void workersWithWorkManagerRunAsTheAppEnqueuesThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<String> log = new CopyOnWriteArrayList<>();
        AppLogger.INSTANCE.plant(new AppLogger.Tree() {
            @Override
            public void log(int priority, String tag, String message, Throwable t) {
                log.add(message);
            }
        });
        StartRun.startProviders(context);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartRun.onWifi(activity);
        UploadServer unreachable = new UploadServer();
        unreachable.stop();
        new Dart(FlutterEngineCache.getInstance().get(activity.getPackageName()).getDartExecutor())
                .invoke("flutter.guru.guru_analytics_flutter", "initialize", Map.of("baseUrl", unreachable.url()));
        Dart.idle(7000);

        assertTrue(log.contains("OnWork..forceUpload:true"));
        assertTrue(log.contains("Active OnWork..."));
        WorkInfo active = WorkManager.getInstance(context).getWorkInfosForUniqueWork("SessionActive").get().get(0);
        assertEquals(1, active.getRunAttemptCount());
    }
}
