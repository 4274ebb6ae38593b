/*
 * Stand-in for the Flutter embedding's FlutterFragment: no renderer. Its view is a plain surface
 * (black when opaque) for the Flutter UI. On attach it takes its engine (the cached one named by
 * withCachedEngine, or a new one for NewEngineFragmentBuilder), lets the subclass configure it and
 * attaches the engine's plugins to the activity; on detach it detaches them. Forwarded activity
 * callbacks go to Dart as the engine's system channels carry them (flutter/navigation,
 * flutter/lifecycle, flutter/system) and are logged under the tag "FlutterFragment".
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FlutterFragment extends Fragment {
    static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    static final String ARG_TRANSPARENCY_MODE = "flutterview_transparency_mode";
    private static final String TAG = "FlutterFragment";

    private FlutterEngine flutterEngine;
    private boolean ownsEngine;

    public FlutterFragment() {
        setArguments(new Bundle());
    }

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        String engineId = requireArguments().getString(ARG_CACHED_ENGINE_ID);
        if (engineId != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(engineId);
            if (flutterEngine == null) {
                throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + engineId + "'");
            }
        } else {
            flutterEngine = new FlutterEngine(context);
            ownsEngine = true;
        }
        configureFlutterEngine(flutterEngine);
        flutterEngine.getActivityControlSurface().attachToActivity(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View surface = new View(requireContext());
        String mode = requireArguments().getString(ARG_TRANSPARENCY_MODE, TransparencyMode.opaque.name());
        surface.setBackgroundColor(TransparencyMode.valueOf(mode) == TransparencyMode.opaque ? Color.BLACK : Color.TRANSPARENT);
        return surface;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no renderer, the UI counts as displayed once the view's queue first runs, not on
        // the first rendered frame as in the embedding.
        view.post(this::onFlutterUiDisplayed);
    }

    @Override
    public void onDestroyView() {
        onFlutterUiNoLongerDisplayed();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        flutterEngine.getActivityControlSurface().detachFromActivity();
        if (ownsEngine) {
            flutterEngine.destroy();
        }
        super.onDetach();
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void onFlutterUiDisplayed() {
    }

    public void onFlutterUiNoLongerDisplayed() {
    }

    public void onBackPressed() {
        forward("onBackPressed");
        navigation().invokeMethod("popRoute", null);
    }

    public void onNewIntent(Intent intent) {
        forward("onNewIntent " + intent);
        if (intent.getData() != null) {
            Map<String, Object> info = new HashMap<>();
            // The location is the whole intent URI, scheme and host included; the embedding sends
            // only the path, query and fragment, and only when deep linking is enabled.
            info.put("location", intent.getData().toString());
            navigation().invokeMethod("pushRouteInformation", info);
        }
    }

    public void onPostResume() {
        forward("onPostResume");
        send("flutter/lifecycle", "AppLifecycleState.resumed");
    }

    public void onTrimMemory(int level) {
        forward("onTrimMemory " + level);
        send("flutter/system", "{\"type\":\"memoryPressure\"}");
    }

    public void onUserLeaveHint() {
        forward("onUserLeaveHint");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        forward("onActivityResult " + requestCode + " " + resultCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        forward("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }

    /**
     * Only logs, so plugins never hear new intents, activity results, permission results or the
     * user-leave hint, which the embedding passes on to its activity control surface.
     */
    private void forward(String what) {
        Log.v(TAG, what);
    }

    private MethodChannel navigation() {
        return new MethodChannel(flutterEngine.getDartExecutor(), "flutter/navigation");
    }

    private void send(String channel, String message) {
        byte[] bytes = message.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        flutterEngine.getDartExecutor().send(channel, buffer);
    }

    public static class CachedEngineFragmentBuilder {
        private final String engineId;
        private TransparencyMode transparencyMode = TransparencyMode.transparent;

        CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder transparencyMode(TransparencyMode mode) {
            transparencyMode = mode;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment = new FlutterFragment();
            fragment.requireArguments().putString(ARG_CACHED_ENGINE_ID, engineId);
            fragment.requireArguments().putString(ARG_TRANSPARENCY_MODE, transparencyMode.name());
            return (T) fragment;
        }
    }

    public static class NewEngineFragmentBuilder {
        private final Class<? extends FlutterFragment> fragmentClass;
        private TransparencyMode transparencyMode = TransparencyMode.transparent;

        public NewEngineFragmentBuilder(Class<? extends FlutterFragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public NewEngineFragmentBuilder transparencyMode(TransparencyMode mode) {
            transparencyMode = mode;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            try {
                FlutterFragment fragment = fragmentClass.getDeclaredConstructor().newInstance();
                fragment.requireArguments().putString(ARG_TRANSPARENCY_MODE, transparencyMode.name());
                return (T) fragment;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not instantiate FlutterFragment subclass (" + fragmentClass.getName() + ")", e);
            }
        }
    }
}
