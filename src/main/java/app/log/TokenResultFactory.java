/*
 * Builds a ParsedToken from a raw token string plus the claims read by TokenClaimsParser. If
 * parsing throws zzaag, the error is logged and an empty claims map is used instead, so the token
 * string is still returned.
 */
package app.log;

import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.firebase_auth_api.zzaag;
import authtoken.ParsedToken;

import java.util.HashMap;
import java.util.Map;

public final class TokenResultFactory {
    public static final Logger logger = new Logger("GetTokenResultFactory");

    public static ParsedToken createTokenResult(String token) {
        Map<String, Object> claimsMap;

        try {
            claimsMap = TokenClaimsParser.parseClaims(token);
        } catch (zzaag ex) {
            logger.e("Error parsing token claims", ex, new Object[0]);
            claimsMap = new HashMap<>();
        }

        ParsedToken tokenResult = new ParsedToken(0);
        tokenResult.token = token;
        tokenResult.claims = claimsMap;
        return tokenResult;
    }
}
