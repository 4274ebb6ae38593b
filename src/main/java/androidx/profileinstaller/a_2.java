/*
 * A Runnable that forwards a stored code, target and argument to one of two static handlers,
 * chosen by the kind given at construction.
 */
package androidx.profileinstaller;

import android.content.Intent;

import io.flutter.plugins.imagepicker.ImagePickerDelegate;

public final class a_2 implements Runnable {
    public final int b;
    public final Object d;
    public final int c;
    public final Object e;

    public a_2(int code, Object target, Object argument, int kind) {
        // The constructor's parameter order differs from the field order: the last parameter,
        // kind, lands in b and the first, code, in c.
        this.b = kind;
        this.d = target;
        this.c = code;
        this.e = argument;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                DeviceProfileWriter.a((DeviceProfileWriter) this.d, this.c, this.e);
                break;
            // Any kind other than 0 treats the target as an ImagePickerDelegate and the argument
            // as an Intent.
            default:
                ImagePickerDelegate.c((ImagePickerDelegate) this.d, this.c, (Intent) this.e);
                break;
        }
    }
}
