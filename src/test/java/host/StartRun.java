/*
 * The app under Robolectric for the start command: JigsawApplication, then MainActivity through
 * its lifecycle; then each line of the call file is delivered as Dart would send it, and what comes
 * back is printed. Ends by writing target/window.png, a picture of the activity's window.
 */
package host;

import android.graphics.Bitmap;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import ads.pigeon.FusionAdsPigeonCodec;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import analytics.server.UploadServer;
import com.applovin.sdk.AppLovinSdk;
import guru.ads.max.adapter.GuruMaxAdapter;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.FlutterException;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import jigsaw.puzzle.free.games.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StartRun.DefaultNetwork.class)
public class StartRun {
    @Test
    public void run() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("start.calls")), StandardCharsets.UTF_8);
        // Providers are created before the activity, as Android does at app start.
        startProviders(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        onWifi(activity);
        // The engine is found in FlutterEngineCache under the package name, so the activity must
        // have cached it during setup.
        Dart dart = new Dart(FlutterEngineCache.getInstance().get(activity.getPackageName()).getDartExecutor());
        // With the app's pigeon codec, messages that carry the plugin's pigeon types decode as
        // values instead of falling back to raw text.
        dart.sentCodec = new FusionAdsPigeonCodec();
        System.out.println("started " + activity.getClass().getName() + " in " + activity.getApplication().getClass().getName());
        int shown = 0;
        UploadServer server = null;
        int received = 0;
        String last = null;
        GuruMaxAdapter adapter = null;
        for (String raw : lines) {
            // "$last", quotes included, becomes the last string reply as a quoted JSON string, or
            // null if none came yet: after a reply abc, {"id": "$last"} becomes {"id": "abc"}.
            String line = raw.trim().replace("\"$last\"", Json.show(last));
            // $SERVER is replaced only after a server line; before that it stays literal.
            line = server == null ? line : line.replace("$SERVER", server.url());
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // At most four parts, so a JSON argument with spaces stays whole in parts[3].
            String[] parts = line.split("\\s+", 4);
            System.out.println("-> " + line);
            try {
                switch (parts[0]) {
                    case "method":
                        Object reply = dart.invoke(parts[1], parts[2], Json.parse(parts.length > 3 ? parts[3] : null));
                        // Only String replies replace last; any other reply keeps the earlier one.
                        last = reply instanceof String ? (String) reply : last;
                        print(reply);
                        break;
                    case "message":
                        // message, pigeon and listen lines carry only a channel and a value, so
                        // the line is split again into three parts.
                        print(dart.message(parts[1], Json.parse(line.split("\\s+", 3).length > 2 ? line.split("\\s+", 3)[2] : null)));
                        break;
                    case "pigeon":
                        // pigeonValue turns ints into longs and {"@Name": ...} maps into pigeon
                        // objects before the codec encodes them.
                        print(dart.message(parts[1], pigeonValue(Json.parse(line.split("\\s+", 3).length > 2 ? line.split("\\s+", 3)[2] : null)), new FusionAdsPigeonCodec()));
                        break;
                    case "listen":
                        print(dart.listen(parts[1], Json.parse(line.split("\\s+", 3).length > 2 ? line.split("\\s+", 3)[2] : null)));
                        break;
                    case "send":
                        // send does not wait for a reply, so nothing is printed.
                        dart.send(parts[1], parts[2], Json.parse(parts.length > 3 ? parts[3] : null));
                        break;
                    case "logcat":
                        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(parts[1])) {
                            // Android log priorities run from VERBOSE = 2 to ASSERT = 7, so type 4
                            // (INFO) picks 'I'.
                            System.out.println("<- " + "VDIWEA".charAt(item.type - 2) + " " + Json.show(item.msg));
                        }
                        break;
                    case "tap":
                        print(tap(activity.getWindow().getDecorView(), Float.parseFloat(parts[1]), Float.parseFloat(parts[2])));
                        break;
                    case "wait":
                        Dart.idle(Long.parseLong(parts[1]));
                        break;
                    case "server":
                        // Its URL is printed, and $SERVER is substituted from the next line on.
                        server = new UploadServer();
                        System.out.println("<- " + server.url());
                        break;
                    case "adapter":
                        String[] call = line.split("\\s+", 3);
                        // One adapter is made on first use and kept, so later adapter lines act on
                        // the same instance.
                        adapter = adapter != null ? adapter : new GuruMaxAdapter(AppLovinSdk.getInstance(activity));
                        // Without JSON the map is empty: the activity is passed, and placement and
                        // custom parameters are null.
                        Object result = MaxHost.call(adapter, call[1], call.length > 2 ? (Map<?, ?>) Json.parse(call[2]) : new LinkedHashMap<>(),
                                activity, callback -> System.out.println("adapter<- " + callback));
                        // Void methods return null, so nothing is printed for them.
                        if (result != null) {
                            print(result);
                        }
                        // idle(0) runs a single zero-length step, which runs the main-looper tasks
                        // already due.
                        Dart.idle(0);
                        break;
                    default:
                        System.out.println("<- unknown line kind " + parts[0]);
                }
            } catch (FlutterException e) {
                System.out.println("<- error " + e.code + " " + Json.show(e.getMessage()) + " " + Json.show(e.details));
            }
            shown = printSent(dart, shown);
            received = printReceived(server, received);
        }
        // A last pass runs due tasks and prints whatever the final line left behind.
        Dart.idle(0);
        printSent(dart, shown);
        printReceived(server, received);
        writeWindow(activity.getWindow().getDecorView());
        controller.pause().stop().destroy();
    }

    /** Android's part at app start, which Robolectric leaves out: creates the providers the manifest declares. */
    public static void startProviders(Context context) throws Exception {
        // GET_PROVIDERS fills info.providers with the providers the manifest declares.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        for (ProviderInfo provider : info.providers) {
            // Each provider is instantiated by class name and created with its own ProviderInfo,
            // in the listed order.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** The device's active network is Wi-Fi, connected and validated. */
    public static void onWifi(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED);
        // The capabilities are attached to whatever network the shadow reports as active.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
    }

    /**
     * Tells a default-network callback of the active network as soon as it registers, as Android
     * does (available, its capabilities, not blocked); Robolectric tells it nothing.
     */
    @Implements(ConnectivityManager.class)
    public static class DefaultNetwork extends ShadowConnectivityManager {
        @Implementation
        @Override
        protected void registerDefaultNetworkCallback(ConnectivityManager.NetworkCallback callback, Handler handler) {
            // super keeps the callback registered as Robolectric normally does.
            super.registerDefaultNetworkCallback(callback, handler);
            Network network = getActiveNetwork();
            // Network and capabilities are read at registration time, not when the post runs.
            NetworkCapabilities capabilities = getNetworkCapabilities(network);
            (handler != null ? handler : new Handler(Looper.getMainLooper())).post(() -> {
                callback.onAvailable(network);
                callback.onCapabilitiesChanged(network, capabilities);
                callback.onBlockedStatusChanged(network, false);
            });
        }
    }

    /**
     * A pigeon argument as Dart's pigeon codec sends it: ints as 64-bit; {"@Name": value} is the
     * pigeon type Name of the app's codec package, an enum by its name or a class from its field list.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object pigeonValue(Object value) throws Exception {
        // Dart's pigeon codec sends every int as 64-bit, so Integer becomes Long, inside lists and
        // maps too.
        if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(pigeonValue(item));
            }
            return list;
        }
        if (!(value instanceof Map)) {
            return value;
        }
        Map<Object, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            map.put(e.getKey(), pigeonValue(e.getValue()));
        }
        // Only a single-entry map whose key starts with @ names a type: {"@Name": [1, "x"]} loads
        // class Name from the codec's package and passes [1L, "x"] to fromList.
        String key = map.size() == 1 ? String.valueOf(map.keySet().iterator().next()) : "";
        if (!key.startsWith("@")) {
            return map;
        }
        Class<?> type = Class.forName(FusionAdsPigeonCodec.class.getPackage().getName() + "." + key.substring(1));
        Object fields = map.values().iterator().next();
        if (type.isEnum()) {
            // An enum constant is looked up by name, so its value must be a String.
            return Enum.valueOf((Class) type, (String) fields);
        }
        // Other types are built through the static Companion field's fromList(List).
        Object companion = type.getField("Companion").get(null);
        return companion.getClass().getMethod("fromList", List.class).invoke(companion, fields);
    }

    /** A finger down and up at (x, y) px of the window; what the window's views made of it is left to run. */
    private static boolean tap(View window, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // & rather than && dispatches ACTION_UP even when ACTION_DOWN was not handled; the result
        // is true only if both were.
        boolean handled = window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
                & window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the tap posted to the main looper.
        Dart.idle(0);
        return handled;
    }

    private static void print(Object value) {
        System.out.println("<- " + Json.show(value));
    }

    private static int printSent(Dart dart, int shown) {
        // Locks the list, since the app's threads may add to it while it is printed; the returned
        // count is the next index to print.
        synchronized (dart.sent) {
            for (; shown < dart.sent.size(); shown++) {
                System.out.println("dart<- " + dart.sent.get(shown));
            }
        }
        return shown;
    }

    private static int printReceived(UploadServer server, int received) {
        if (server == null) {
            // Without a server nothing is printed and the count stays 0, so batches count from the
            // start once a server exists.
            return 0;
        }
        List<String> batches = server.batches();
        for (; received < batches.size(); received++) {
            System.out.println("server<- " + batches.get(received));
        }
        return received;
    }

    private static void writeWindow(View decor) throws Exception {
        // Each side is at least 1 px, since a bitmap of zero width or height cannot be created.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        Files.createDirectories(Paths.get("target"));
        try (FileOutputStream out = new FileOutputStream("target/window.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window " + decor.getWidth() + "x" + decor.getHeight() + " written to target/window.png");
    }
}
