package guru.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.server.UploadServer;
import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;
import app.prefs.AnalyticsSettings;
import guru.core.analytics.data.db.GuruAnalyticsDatabase;
import guru.core.analytics.impl.ActiveWorker;
import guru.core.analytics.impl.AnalyticsWorker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import sh.EventDao;
import uh.EventRecord;

/**
 * The two workers as WorkManager runs them in a process where the analytics core never started
 * (their own sandbox: AnalyticsWorker does nothing once the core exists).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalyticsWorkersTest {

    @Test
    public void workersValidateUploadAndRetry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UploadServer server = new UploadServer();
        AnalyticsSettings.Companion.getInstance(context).setBaseUrl(server.url());
        EventDao dao = GuruAnalyticsDatabase.getInstance(context).eventDao();
        long now = System.currentTimeMillis();
        dao.insertEvent(new EventRecord(0, "expired", now - 30 * 86400000L, 10, "{\"event\":\"expired\"}", false));
        dao.insertEvent(new EventRecord(0, "fresh", now, 10, "{\"event\":\"fresh\"}", false));

        ListenableWorker analytics = TestListenableWorkerBuilder.from(context, AnalyticsWorker.class).build();
        assertEquals(ListenableWorker.Result.success(), analytics.startWork().get());
        assertEquals(1, server.batches().size());
        assertTrue(server.batches().get(0).contains("fresh"));
        assertFalse(server.batches().get(0).contains("expired"));
        assertTrue(dao.loadEvents(10).isEmpty());

        ListenableWorker active = TestListenableWorkerBuilder.from(context, ActiveWorker.class).build();
        assertEquals(ListenableWorker.Result.success(), active.startWork().get());
        assertTrue(server.batches().get(1).contains("\"session_active\""));
        assertTrue(server.batches().get(1).contains("\"method\":\"worker\""));

        server.stop();
        ListenableWorker failing = TestListenableWorkerBuilder.from(context, ActiveWorker.class).build();
        assertEquals(ListenableWorker.Result.retry(), failing.startWork().get());
    }
}
