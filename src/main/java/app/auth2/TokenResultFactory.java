/*
 * Wraps a token and its decoded claims in a tw.g_2. When parsing throws zzll, the error is logged
 * and an empty claims map is used, so the caller still gets a result.
 */
package app.auth2;

import com.google.android.gms.internal.firebase_auth_api.zzll;

import java.util.HashMap;
import java.util.Map;

public final class TokenResultFactory {
   public static final gd.a_2 LOGGER = new gd.a_2("GetTokenResultFactory");

   public static tw.g_2 parseToken(String token) {
      Map claims;
      try {
         // Tokens with too few segments already give an empty map; this catch covers payloads that
         // are not valid JSON.
         claims = JsonParser.parseTokenClaims(token);
      } catch (zzll e) {
         LOGGER.b("Error parsing token claims");
         claims = new HashMap();
      }

      return new tw.g_2(token, claims);
   }
}
