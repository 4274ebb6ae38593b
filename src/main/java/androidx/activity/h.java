/*
 * Runnable that defers one of four calls, each taking a target, an int code and one extra
 * argument, with the kind field picking which. The four-argument constructor takes kind last,
 * while the second constructor fixes kind at 3 for the w1_2 path.
 */
package androidx.activity;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.inmobi.media.Ba;
import com.inmobi.media.w1_2;
import com.ironsource.z_2;

import io.flutter.plugins.imagepicker.ImagePickerDelegate;

public final class h implements Runnable {
    public final int b;
    public final Object d;
    public final int c;
    public final Object e;

    public h(int code, Object target, Object argument, int kind) {
        this.b = kind;
        this.d = target;
        this.c = code;
        this.e = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds other than 0, 1 and 2 take the default branch, which is what kind 3 relies on.
        switch (this.b) {
            case 0:
                ComponentActivity$activityResultRegistry$1.c((ComponentActivity$activityResultRegistry$1) this.d, this.c, (ActivityResultContract.SynchronousResult) this.e);
                break;
            case 1:
                z_2.i((z_2) this.d, this.c, (String) this.e);
                break;
            case 2:
                ImagePickerDelegate.f((ImagePickerDelegate) this.d, this.c, (Intent) this.e);
                break;
            default:
                // The argument order differs here: the extra object comes before the int code.
                w1_2.a((w1_2) this.d, (Ba) this.e, this.c);
                break;
        }
    }

    public h(w1_2 target, Ba event, int code) {
        this.b = 3;
        this.d = target;
        this.e = event;
        this.c = code;
    }
}
