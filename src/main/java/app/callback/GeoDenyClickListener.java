/*
 * Keeps a geolocation permission callback and its origin so that a dialog button click can pass
 * both, along with the dialog and the clicked button index, to za_2.b. It matches
 * GeoAllowClickListener except that it calls za_2.b rather than za_2.a.
 */
package app.callback;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.za_2;

public final class GeoDenyClickListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeoDenyClickListener(String str, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        za_2.b(this.callback, this.origin, dialogInterface, i);
    }
}
