/*
 * Writes a loaded image and a blurred copy, made with the stored context, into two views of the
 * held ad view. Failures are ignored.
 */
package app.ads.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.tp.adx.sdk.util.BitmapUtil;
import com.tp.adx.sdk.util.ImageLoader;

/**
 * Image listener for the ad view.
 * On success, shows the loaded bitmap, blurs it, and shows the blurred
 * result in a second ImageView.
 */
public final class BlurImageListener implements ImageLoader.ImageLoaderListener {

    public final com.tp.adx.sdk.ui.l adView;
    public final Context context;

    public BlurImageListener(com.tp.adx.sdk.ui.l adView, Context context) {
        this.adView = adView;
        this.context = context;
    }

    @Override
    public void onSuccess(String url, Bitmap bitmap) {
        com.tp.adx.sdk.ui.l v = this.adView;
        if (bitmap == null) {
            return;
        }
        // Any Throwable from setting or blurring is printed and swallowed, so a partial result can
        // remain: the first view may be set while the second is not.
        try {
            v.b.setImageBitmap(bitmap);
            v.c = BitmapUtil.blurBitmap(this.context, bitmap);
            Bitmap blurred = v.c;
            // A null blur result leaves the second view showing its previous image, while v.c now
            // holds null.
            if (blurred != null) {
                v.d.setImageBitmap(blurred);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onFail(String url, String reason) {
    }
}
