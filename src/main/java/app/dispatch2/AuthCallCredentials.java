/*
 * Holds the token and app-check sources used to authorize RPC calls, plus the two header keys
 * those credentials are written under.
 */
package app.dispatch2;

import auth.AppCheckSource;
import auth.CredentialsSource;

import java.util.BitSet;

import rpc.CallCredentialsBase;
import rpc.CallHeaders;

public final class AuthCallCredentials  extends CallCredentialsBase {
    /**
     * Created once in the static block and shared by every instance. Both keys use the ASCII
     * string marshaller, so values must be plain ASCII text.
     */
    public static final CallHeaders.Key AUTHORIZATION_HEADER;
    public static final CallHeaders.Key APP_CHECK_HEADER;
    public final CredentialsSource tokenProvider;
    public final AppCheckSource appCheckProvider;

    static {
        CallHeaders.AsciiMarshaller marshaller = CallHeaders.ASCII_STRING_MARSHALLER;
        BitSet validChars = CallHeaders.AsciiKey.VALID_CHARS;
        AUTHORIZATION_HEADER = new CallHeaders.Key<>("Authorization", marshaller);
        APP_CHECK_HEADER = new CallHeaders.Key<>("x-firebase-appcheck", marshaller);
    }

    /**
     * Keeps both sources as given. Nothing in this class contacts them when it is constructed.
     */
    public AuthCallCredentials(CredentialsSource tokenProvider, AppCheckSource appCheckProvider) {
        this.tokenProvider = tokenProvider;
        this.appCheckProvider = appCheckProvider;
    }
}
