/*
 * Hands every connection failure from a Google API client, with its ConnectionResult unchanged, to
 * the static e6_2.a and keeps no state of its own.
 */
package app.callback;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.e6_2;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        e6_2.a(connectionResult);
    }
}
