/*
 * Static setters on platform builders and bitmap decode options: one makes a job wait until
 * storage is not low, and two set or clear the preferred decode color space.
 */
package androidx.browser.trusted;

import android.app.job.JobInfo;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class d {

    public static void h(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }

    public static void i(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void j(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
