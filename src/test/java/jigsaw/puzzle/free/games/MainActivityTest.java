/*
 * Checks how MainActivity starts up and how it behaves afterwards. On launch it caches a
 * FlutterEngine under the package name, runs Dart on it exactly once even across relaunches, hosts
 * a FlutterFragment on that engine, and lays a white splash with a 90dp logo over the content. The
 * splash goes away either when Dart calls "ready" on app.guru.system or when a roughly five-second
 * timer fires, and whichever comes first is the only one that counts. The tests also cover the
 * window setup and its undoing in onDestroy, the focus and insets runnables, and the forwarding of
 * activity callbacks to the fragment. queued() reads the main looper's private message list, so a
 * test can see which runnables are still pending after Dart.idle has let a given number of
 * milliseconds of queued work run.
 */
package jigsaw.puzzle.free.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import host.Dart;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * DartExecutor logs this text when it is asked to run Dart while it is already running. The
     * launch test fails if a second launch produces it, which shows the cached engine is reused
     * rather than started again.
     */
    private static final String ALREADY_RUNNING = "Attempted to run a DartExecutor that is already running.";

    /**
     * The system content frame holds both the fragment container and the splash, so child counts
     * taken on it show whether the splash is still attached.
     */
    private static FrameLayout content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** How many messages with this callback wait in the main looper's queue. */
    private static int queued(Runnable runnable) throws Exception {
        // MessageQueue keeps its pending messages as a singly linked list that starts at the
        // private mMessages field and continues through each Message's private next field, so both
        // fields are opened by reflection.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        head.setAccessible(true);
        Field next = Message.class.getDeclaredField("next");
        next.setAccessible(true);
        int count = 0;
        for (Message m = (Message) head.get(queue); m != null; m = (Message) next.get(m)) {
            // Callbacks are matched by identity, so a runnable posted twice counts as 2, and an
            // equal but different Runnable is not counted.
            if (m.getCallback() == runnable) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void launchShowsSplashAboveTheFragmentOnTheCachedEngineAndRunsDartOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlutterEngine engine = FlutterEngineCache.getInstance().get(activity.getPackageName());
        assertNotNull(engine);
        // The engine is already running Dart after a single setup(), so the entrypoint is started
        // during launch, not on first use.
        assertTrue(engine.getDartExecutor().isExecutingDart());

        FlutterFragment fragment = (FlutterFragment) activity.getSupportFragmentManager().findFragmentByTag("flutter_fragment");
        assertSame(engine, fragment.getFlutterEngine());
        // The fragment's view sits directly inside the container that has the id
        // R.id.flutter_fragment_container.
        assertSame(fragment.getView().getParent(), activity.findViewById(R.id.flutter_fragment_container));

        FrameLayout content = content(activity);
        // Index 1 is drawn above index 0, so the splash covers the Flutter view until it is
        // removed.
        assertEquals(2, content.getChildCount());
        FrameLayout splash = (FrameLayout) content.getChildAt(1);
        assertSame(activity.extraView, splash);
        assertEquals(Color.WHITE, ((ColorDrawable) splash.getBackground()).getColor());
        ImageView logo = (ImageView) splash.getChildAt(0);
        // Converts the logo's 90dp to pixels as MainActivity must. At density 2.625 this is
        // 236.25, which rounds to 236; at density 1 it is 90.
        int px = Math.round(90 * activity.getResources().getDisplayMetrics().density);
        assertEquals(px, logo.getLayoutParams().width);
        assertEquals(px, logo.getLayoutParams().height);
        assertNotNull(logo.getDrawable());

        // A second activity on the same process finds the engine in FlutterEngineCache, and the
        // loop then shows that DartExecutor never logged ALREADY_RUNNING.
        Robolectric.buildActivity(MainActivity.class).setup();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DartExecutor")) {
            assertFalse(item.msg, item.msg.equals(ALREADY_RUNNING));
        }
    }

    @Test
    public void theSplashStepRunsOnceFromDartOrTheTimer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dart dart = new Dart(FlutterEngineCache.getInstance().get(activity.getPackageName()).getDartExecutor());
        // Launch posts the timeout runnable exactly once.
        assertEquals(1, queued(activity.timeoutRunnable));

        // Dart's "ready" replies true. After the looper idles, the splash is gone, the content has
        // one child again, and the timer has been removed from the queue.
        assertEquals(true, dart.invoke("app.guru.system", "ready", null));
        Dart.idle(0);
        assertNull(activity.extraView);
        assertEquals(1, content(activity).getChildCount());
        assertEquals(0, queued(activity.timeoutRunnable));

        // A fresh view is put in extraView and onTimeout is called by hand. The view is still
        // attached 6 s later, so once the splash step has run, a later timeout changes nothing.
        View second = new View(activity);
        content(activity).addView(second);
        activity.extraView = second;
        activity.onTimeout();
        Dart.idle(6000);
        assertSame(content(activity), second.getParent());

        // With no "ready" call, the splash is still there at 4900 ms and gone by 5100 ms, so the
        // timeout falls between those two times.
        MainActivity timed = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dart.idle(4900);
        assertNotNull(timed.extraView);
        Dart.idle(200);
        assertNull(timed.extraView);
    }

    @Test
    public void configureFlutterEngineSetsTheWindowUpAndOnDestroyUndoesIt() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The flag is set before setup(), so the assertion on the next lines proves that startup
        // clears it.
        controller.get().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        MainActivity activity = controller.setup().get();
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // The global-layout listener is kept as a view tag on the content frame, and the destroy
        // check later compares against this object.
        Object listener = content(activity).getTag(-8);
        assertTrue(listener instanceof ViewTreeObserver.OnGlobalLayoutListener);

        Dart.idle(2000);
        // Two identical focus gains still leave only one focusRunnable and one pendingRunnable
        // queued, so posting again replaces the earlier post instead of adding a second one.
        activity.onWindowFocusChanged(true);
        activity.onWindowFocusChanged(true);
        assertEquals(1, queued(activity.focusRunnable));
        // pendingRunnable is private, so it is read through reflection to count its queued posts.
        Field pending = MainActivity.class.getDeclaredField("pendingRunnable");
        pending.setAccessible(true);
        assertEquals(1, queued((Runnable) pending.get(activity)));

        ViewTreeObserver observer = content(activity).getViewTreeObserver();
        // After destroy, the listener must be gone from the observer's private list. The list is
        // compared through toString, and a null list also passes because it means nothing is
        // registered.
        controller.pause().stop().destroy();
        Field listeners = ViewTreeObserver.class.getDeclaredField("mOnGlobalLayoutListeners");
        listeners.setAccessible(true);
        Object registered = listeners.get(observer);
        assertFalse(registered != null && registered.toString().contains(listener.toString()));
    }

    @Test
    public void insetsWithABarShowingDeferTheFocusActionAndHiddenBarsCancelIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dart.idle(2000);
        View decor = activity.getWindow().getDecorView();
        // Insets that show the status bar, sent twice, still queue the focus action only once.
        ViewCompat.dispatchApplyWindowInsets(decor, new WindowInsetsCompat.Builder()
                .setVisible(WindowInsetsCompat.Type.statusBars(), true).build());
        ViewCompat.dispatchApplyWindowInsets(decor, new WindowInsetsCompat.Builder()
                .setVisible(WindowInsetsCompat.Type.statusBars(), true).build());
        assertEquals(1, queued(activity.focusRunnable));
        // The action is still pending after 999 ms, so insets with a visible bar delay it by at
        // least one second.
        Dart.idle(999);
        assertEquals(1, queued(activity.focusRunnable));
        // Insets with both the status and navigation bars hidden take the pending focus action off
        // the queue.
        ViewCompat.dispatchApplyWindowInsets(decor, new WindowInsetsCompat.Builder()
                .setVisible(WindowInsetsCompat.Type.statusBars(), false)
                .setVisible(WindowInsetsCompat.Type.navigationBars(), false).build());
        assertEquals(0, queued(activity.focusRunnable));
    }

    @Test
    public void activityCallbacksReachTheFlutterFragment() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Dart dart = new Dart(FlutterEngineCache.getInstance().get(activity.getPackageName()).getDartExecutor());
        // Clearing the log first means only the callbacks fired below are counted, not those from
        // launch.
        ShadowLog.clear();

        Intent request = new Intent("pick");
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        activity.onBackPressed();
        Intent deeplink = new Intent(Intent.ACTION_VIEW, Uri.parse("jigsaw://puzzle/42"));
        controller.newIntent(deeplink);
        activity.onRequestPermissionsResult(3, new String[] {"android.permission.CAMERA"}, new int[] {0});
        activity.onTrimMemory(80);
        controller.userLeaving();
        controller.pause().resume();

        List<String> forwarded = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlutterFragment")) {
            // The FlutterFragment log lines begin with the callback name, so keeping the first
            // word gives the forwarding order.
            forwarded.add(item.msg.split(" ")[0]);
        }
        assertEquals(List.of("onActivityResult", "onBackPressed", "onNewIntent", "onRequestPermissionsResult",
                "onTrimMemory", "onUserLeaveHint", "onPostResume"), forwarded);
        // The new intent replaces the activity's intent.
        assertSame(deeplink, activity.getIntent());
        // On the navigation channel, the back press becomes popRoute and the deep link becomes
        // pushRouteInformation, in that order.
        assertEquals(List.of("popRoute", "pushRouteInformation"), methods(dart.sentOn("flutter/navigation")));
    }

    /**
     * Each recorded call is a list whose first element is the method name; only those names are
     * kept, in the order they were sent.
     */
    private static List<Object> methods(List<Object> calls) {
        List<Object> names = new ArrayList<>();
        for (Object call : calls) {
            names.add(((List<?>) call).get(0));
        }
        return names;
    }
}
