/*
 * Writes a loaded image and a blurred copy of it into two fields of the held activity. The url
 * argument is never read, and a failed load changes nothing.
 */
package app.ads.view;

import android.graphics.Bitmap;

import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.util.BitmapUtil;
import com.tp.adx.sdk.util.ImageLoader;

/**
 * Image listener for InnerActivity.
 * On success, sets the bitmap on the activity's ImageView and stores a
 * blurred copy of it on the activity.
 */
public final class ActivityBlurListener implements ImageLoader.ImageLoaderListener {

    public final InnerActivity activity;

    public ActivityBlurListener(InnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, Bitmap bitmap) {
        // A null bitmap leaves both the image view and the previously stored blurred copy
        // untouched.
        if (bitmap != null) {
            InnerActivity act = this.activity;
            act.p.setImageBitmap(bitmap);
            act.a0 = BitmapUtil.blurBitmap(act, bitmap);
        }
    }

    @Override
    public void onFail(String url, String reason) {
    }
}
