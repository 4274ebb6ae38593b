/*
 * The window-brightness actions of the platform-data channel, chosen by kind, with target,
 * argument and payload cast per kind. The kinds were moved, with their numbers, from the merged
 * classes that held them among SDK callbacks: 4 (reset) from app.dispatch2.ActionRunnable, 13 (set)
 * from androidx.media3.exoplayer.drm.h, 20 (get) from androidx.browser.trusted.j_2.
 */
package platform.data;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class BrightnessRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object payload;

    /** Kinds 4 and 20: target is the plugin, argument the result. */
    public BrightnessRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.payload = null;
    }

    /** Kind 13, in drm.h's order: the call, the plugin, the result, then the id. */
    public BrightnessRunnable(Object receiver, Object argument, Object payload, int id) {
        this.kind = id;
        this.target = receiver;
        this.argument = argument;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Fallback resolver, read only by kind 20 when the activity field is null on its second
        // read.
        ContentResolver resolver = null;
        switch (this.kind) {
            case 4: {
                // Resets the window brightness to the system default
                PlatformDataPlugin that = (PlatformDataPlugin)this.target;

                // -1.0F is Android's BRIGHTNESS_OVERRIDE_NONE. Each step is null-guarded, so when
                // there is no activity or window nothing is changed.
                WindowManager.LayoutParams lp = null;
                Window win = null;
                Activity activity = that.activity;
                if (activity != null) {
                    win = activity.getWindow();
                }

                if (win != null) {
                    lp = win.getAttributes();
                }

                if (lp != null) {
                    lp.screenBrightness = -1.0F;
                }

                // The activity is read again here and not reused from above, so the attributes are
                // applied to whatever window the plugin holds at this moment.
                Activity current = that.activity;
                Window currentWin = null;
                if (current != null) {
                    currentWin = current.getWindow();
                }

                if (currentWin != null) {
                    currentWin.setAttributes(lp);
                }

                // The method channel is answered with true even when no window was found and
                // nothing was changed.
                Boolean result = Boolean.TRUE;
                ((MethodChannel.Result)argument).success(result);
                return;
            }
            case 13: {
                MethodCall call = (MethodCall) this.target;
                // MethodCall.argument returns null when the key is absent, so a call without
                // "brightness" falls back to 1.0, full brightness.
                Double brightness = call.argument("brightness");
                double brightnessValue = brightness != null ? brightness : 1.0;
                Log.d("PDC", "brightness:" + brightnessValue);
                // Narrowed to float because screenBrightness is a float; nothing is clamped here,
                // so 0.4 becomes 0.4f and out-of-range values pass straight to the window.
                float brightnessFloat = (float) brightnessValue;
                PlatformDataPlugin plugin = (PlatformDataPlugin) this.argument;
                Activity activity = plugin.activity;
                WindowManager.LayoutParams layoutParams = null;
                // Each link of activity, window and attributes may be null; a missing one skips
                // the assignment without throwing.
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        layoutParams = window.getAttributes();
                        if (layoutParams != null) {
                            layoutParams.screenBrightness = brightnessFloat;
                        }
                    }
                }
                // Attribute changes only take effect once handed back through setAttributes, so
                // the params edited above are applied here.
                Activity activity2 = plugin.activity;
                if (activity2 != null) {
                    Window window = activity2.getWindow();
                    if (window != null) {
                        window.setAttributes(layoutParams);
                    }
                }
                MethodChannel.Result result = (MethodChannel.Result) this.payload;
                // Reports success to the caller whether or not an activity was attached.
                result.success(true);
                break;
            }
            case 20: {
                PlatformDataPlugin platformDataPlugin = (PlatformDataPlugin) this.target;
                Activity activity = platformDataPlugin.activity;
                // Full brightness is the default and is also the value sent back when the system
                // setting is missing.
                float brightness = 1.0f;
                Window window;
                WindowManager.LayoutParams attributes;
                float screenBrightness;
                // A break anywhere in the chain from activity to window attributes counts as 1.0,
                // so the system setting is read only after a non-null activity was seen.
                if (activity != null && (window = activity.getWindow()) != null && (attributes = window.getAttributes()) != null) {
                    screenBrightness = attributes.screenBrightness;
                } else {
                    screenBrightness = 1.0f;
                }
                // A negative window brightness means the system setting is in effect.
                if (screenBrightness < 0.0f) {
                    try {
                        Context activityContext = platformDataPlugin.activity;
                        // The system setting ranges from 0 to 255 and is scaled to 0.0 to 1.0, so
                        // a stored 128 becomes about 0.502.
                        brightness = Settings.System.getInt(activityContext != null ? activityContext.getContentResolver() : resolver, "screen_brightness") / 255.0f;
                    } catch (Settings.SettingNotFoundException e) {
                        // On a missing setting the stack trace is printed and brightness stays
                        // 1.0.
                        e.printStackTrace();
                    }
                } else {
                    brightness = screenBrightness;
                }
                // Whichever branch produced the value, it is logged and then sent back on the
                // method channel as a boxed Float.
                Log.d("PDC", "GetBrightness:" + brightness);
                ((MethodChannel.Result) this.argument).success(Float.valueOf(brightness));
                return;
            }
        }
    }
}
