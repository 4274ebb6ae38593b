/*
 * Static helpers for credential and measurement APIs. They build create-credential exceptions and
 * calling-app info, set a remote credential entry on a begin-get response, and register an
 * attribution source through a MeasurementManager, with the outcome sent to a receiver.
 */
package androidx.credentials;

import android.adservices.measurement.MeasurementManager;
import android.content.pm.SigningInfo;
import android.credentials.CreateCredentialException;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CallingAppInfo;
import android.service.credentials.RemoteEntry;

import java.util.concurrent.Executor;

public final class f {
    /**
     * Type comes first and message second, as the exception constructor takes them.
     */
    public static CreateCredentialException i(String type, String message) {
        CreateCredentialException createCredentialException;
        createCredentialException = new CreateCredentialException(type, message);
        return createCredentialException;
    }

    /**
     * Package name, signing info and origin are passed in the constructor's own order. The result
     * can go to s_2.r or h.j.
     */
    public static CallingAppInfo m(String packageName, SigningInfo signingInfo, String origin) {
        CallingAppInfo callingAppInfo;
        callingAppInfo = new CallingAppInfo(packageName, signingInfo, origin);
        return callingAppInfo;
    }

    public static void s(BeginGetCredentialResponse.Builder builder, RemoteEntry remoteEntry) {
        builder.setRemoteCredentialEntry(remoteEntry);
    }

    public static void o() {
    }

    /**
     * The input event is passed as null, which registers the source as a view rather than a click.
     * The result or error reaches the receiver on the given executor.
     */
    public static void q(MeasurementManager measurementManager, Uri uri, Executor executor, OutcomeReceiver outcomeReceiver) {
        measurementManager.registerSource(uri, null, executor, outcomeReceiver);
    }

    public static void v() {
    }

    public static void w() {
    }
}
