/*
 * Runnable that defers one of two calls, each given a target, an int code and an extra argument,
 * chosen by kind. Kind 0 hands a SendIntentException to the activity result registry, and any
 * other value hands an Intent to ImagePickerDelegate.d.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

import io.flutter.plugins.imagepicker.ImagePickerDelegate;

public final class i_2 implements Runnable {
    public final int b;
    public final Object d;
    public final int c;
    public final Object e;

    public i_2(int code, Object target, Object argument, int kind) {
        this.b = kind;
        this.d = target;
        this.c = code;
        this.e = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                ComponentActivity$activityResultRegistry$1.b((ComponentActivity$activityResultRegistry$1) this.d, this.c, (IntentSender.SendIntentException) this.e);
                break;
            default:
                ImagePickerDelegate.d((ImagePickerDelegate) this.d, this.c, (Intent) this.e);
                break;
        }
    }
}
