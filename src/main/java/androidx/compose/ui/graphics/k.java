/*
 * Wrappers that read one color component and set a job's storage constraint.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;

public final class k {
    public static float a(android.graphics.Color color) {
        // Component index 1 is green for an RGB color model.
        return color.getComponent(1);
    }

    public static void i(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }
}
