/*
 * Static helpers for ad-data, credential-provider and broadcast APIs. They set fixed metadata on
 * an ad-data builder, wrap a slice as a provider Action, set a remote create entry on a
 * begin-create response, and send a broadcast with an options bundle.
 */
package androidx.credentials;

import android.adservices.common.AdData;
import android.app.slice.Slice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.credentials.Action;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.RemoteEntry;

public final class g_2 {
    public static AdData.Builder c(AdData.Builder builder) {
        AdData.Builder metadata;
        // Every ad built from this builder gets the same fixed metadata string, marking it as not
        // a real ad.
        metadata = builder.setMetadata("{'isRealAd': false}");
        return metadata;
    }

    public static Action l(Slice slice) {
        Action action;
        action = new Action(slice);
        return action;
    }

    public static void q(BeginCreateCredentialResponse.Builder builder, RemoteEntry remoteEntry) {
        builder.setRemoteCreateEntry(remoteEntry);
    }

    public static void n() {
    }

    public static void p(Context context, Intent intent, Bundle bundle) {
        // A null permission means receivers need no permission, and the bundle carries the
        // broadcast options, such as those from e.g.
        context.sendBroadcast(intent, null, bundle);
    }

    public static void s() {
    }
}
