/* The platform-data plugin's jobs, called as Dart calls them on the engine the app registers it on. */
package platform.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Insets;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.WindowManager;
import host.Dart;
import host.Json;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.FlutterException;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import jigsaw.puzzle.free.games.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class PlatformDataPluginTest {
    /**
     * Each test gets a newly launched activity and its cached engine, so window flags and
     * brightness set by one test do not reach another.
     */
    private MainActivity activity;
    private FlutterEngine engine;
    private Dart dart;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        engine = FlutterEngineCache.getInstance().get(activity.getPackageName());
        dart = new Dart(engine.getDartExecutor());
    }

    /**
     * The JSON text is parsed into the call's arguments and sent on the plugin's channel, the same
     * way a Dart caller would send them.
     */
    private Object call(String method, String json) {
        return dart.invoke("app.guru.guru_platform_data", method, Json.parse(json));
    }

    /**
     * Returns only the error code, and fails the test if the call replies instead of throwing.
     */
    private String errorOf(String method, String json) {
        return assertThrows(FlutterException.class, () -> call(method, json)).code;
    }

    /**
     * These are the window's current attributes, read again on every use so each assertion sees
     * the latest value the plugin wrote.
     */
    private WindowManager.LayoutParams window() {
        return activity.getWindow().getAttributes();
    }

    @Test
    public void isAppInstalled() {
        // The app's own package is reported as installed; a package name that nothing provides is
        // reported as not installed.
        assertEquals(true, call("is_app_installed", "{\"package_name\":\"" + activity.getPackageName() + "\"}"));
        assertEquals(false, call("is_app_installed", "{\"package_name\":\"com.example.missing\"}"));
    }

    @Test
    public void createNotificationChannel() {
        // Importance 2 becomes NotificationManager.IMPORTANCE_LOW. play_sound true gives the
        // channel the default notification sound, and vibration true turns vibration on.
        assertEquals(true, call("create_notification_channel", "{\"channel_id\":\"daily\",\"importance\":2,"
                + "\"title\":\"Daily\",\"description\":\"New puzzles\",\"play_sound\":true,\"vibration\":true}"));
        NotificationChannel channel = activity.getSystemService(NotificationManager.class).getNotificationChannel("daily");
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        assertEquals("Daily", channel.getName());
        assertEquals("New puzzles", channel.getDescription());
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, channel.getSound());
        assertTrue(channel.shouldVibrate());
        // An empty channel id is refused with the error code no_channel_id, and no channel is
        // created.
        assertEquals("no_channel_id", errorOf("create_notification_channel", "{\"channel_id\":\"\"}"));
    }

    @Test
    public void brightness() {
        // set_brightness writes the value into the window's screenBrightness, and get_brightness
        // reads the same value back.
        assertEquals(true, call("set_brightness", "{\"brightness\":0.4}"));
        assertEquals(0.4f, window().screenBrightness, 0f);
        assertEquals(0.4, (Double) call("get_brightness", null), 1e-6);
        // Reset sets BRIGHTNESS_OVERRIDE_NONE, which hands brightness back to the system setting.
        assertEquals(true, call("reset_brightness", null));
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, window().screenBrightness, 0f);
        // With the window at the system setting, the setting is read (0..255).
        Settings.System.putInt(activity.getContentResolver(), "screen_brightness", 51);
        // The system setting 51 is scaled from the 0..255 range, so 51 / 255 = 0.2.
        assertEquals(0.2, (Double) call("get_brightness", null), 1e-6);
    }

    @Test
    public void keepScreenOn() {
        // The call toggles FLAG_KEEP_SCREEN_ON, and is_kept_screen_on reports the current state of
        // that same flag.
        assertEquals(true, call("keep_screen_on", "{\"keep_screen_on\":true}"));
        assertTrue((window().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(true, call("is_kept_screen_on", null));
        assertEquals(true, call("keep_screen_on", "{\"keep_screen_on\":false}"));
        assertEquals(false, call("is_kept_screen_on", null));
    }

    @Test
    public void cutout() {
        // With no cutout, the plugin reports false, an empty list and all-zero insets rather than
        // an error.
        assertEquals(false, call("is_cutout_screen", null));
        assertEquals(List.of(), call("get_cutout_bounding_rects", null));
        assertEquals(Map.of("left", 0, "top", 0, "right", 0, "bottom", 0), call("get_cutout_insets", null));
        // A notch at the top centre, put where the window's insets come from.
        android.view.ViewRootImpl root = activity.getWindow().getDecorView().getViewRootImpl();
        root.getInsetsController().getState().setDisplayCutout(
                new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(400, 0, 680, 80), null, null));
        // Forces the view root to rebuild its window insets, so the plugin's next read sees the
        // new cutout.
        ReflectionHelpers.callInstanceMethod(root, "getWindowInsets", ClassParameter.from(boolean.class, true));
        assertEquals(true, call("is_cutout_screen", null));
        // Rects and insets come back as maps with the keys left, top, right and bottom. Here that
        // is the 400..680 by 0..80 notch and a top inset of 80.
        assertEquals(List.of(Map.of("left", 400, "top", 0, "right", 680, "bottom", 80)), call("get_cutout_bounding_rects", null));
        assertEquals(Map.of("left", 0, "top", 80, "right", 0, "bottom", 0), call("get_cutout_insets", null));
    }

    @Test
    public void timezones() {
        // The ID list is checked only for one well-known zone, because its full contents depend on
        // the runtime.
        assertTrue(((List<?>) call("getAvailableTimezones", null)).contains("Europe/Paris"));
        assertEquals(TimeZone.getDefault().getID(), call("getLocalTimezone", null));
    }

    @Test
    public void adIdAndObservatoryUri() {
        // The ad id is returned exactly as it is stored under "advertising_id" in Settings.Secure.
        Settings.Secure.putString(activity.getContentResolver(), "advertising_id", "38400000-8cf0-11bd-b23e-10b96e40000d");
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", call("get_google_ad_id", null));
        // The stand-in engine runs no Dart VM, so no VM service is published.
        assertEquals(null, call("get_observatory_uri", null));
    }

    @Test
    public void consent() {
        // The reply is a bare integer, and each assertion pins the value for one combination of
        // geography and stored consent.
        assertEquals(1, call("request_gdpr", "{\"debug_geography\":2}"));
        // In the EEA with nothing stored the form would have to load: none is served.
        assertEquals(-100, call("request_gdpr", "{\"debug_geography\":1,\"test_device_id\":\"TEST\"}"));
        // When the privacy options form cannot be shown, the error code is the method name itself.
        assertEquals("show_privacy_options_form", errorOf("show_privacy_options_form", null));
        // commit() writes the consent strings synchronously, so the next request already reads
        // them.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("IABTCF_TCString", "CQ").putString("IABTCF_PurposeConsents", "1101").commit();
        assertEquals(3, call("request_gdpr", "{\"debug_geography\":1}"));
        // The purpose consent string comes back exactly as stored.
        assertEquals("1101", call("get_purpose_consents", null));
        // reset_gdpr clears the stored consent, so the purpose string reads as empty and the
        // request reply returns to -100.
        assertEquals(true, call("reset_gdpr", null));
        assertEquals("", call("get_purpose_consents", null));
        assertEquals(-100, call("request_gdpr", "{\"debug_geography\":1}"));
    }

    @Test
    public void unknownMethodAndNoActivity() {
        FlutterException e = assertThrows(FlutterException.class, () -> call("no_such_method", null));
        // Unknown methods use the same error code and message as MainActivity's own channel.
        assertEquals("not impl!!!", e.code);
        assertEquals("no_such_method not impl!", e.getMessage());
        // Once the engine is detached from the activity, methods that need an activity fail with
        // no_activity instead of replying.
        engine.getActivityControlSurface().detachFromActivity();
        assertEquals("no_activity", errorOf("get_brightness", null));
        assertEquals("no_activity", errorOf("request_gdpr", null));
    }
}
