/*
 * Static pass-throughs to platform calls: making a Slice.Builder from an existing one, setting the
 * network a job requires, and reading a display cutout's bottom inset.
 */
package androidx.compose.ui.platform;

import android.app.job.JobInfo;
import android.app.slice.Slice;
import android.net.NetworkRequest;
import android.view.DisplayCutout;

public final class o {
    public static Slice.Builder b(Slice.Builder builder) {
        Slice.Builder copy;
        copy = new Slice.Builder(builder);
        return copy;
    }

    public static void e(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void f(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }
}
