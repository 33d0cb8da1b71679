/*
 * Converts JSON text into plain Java maps and lists. jsonToMap and jsonToList call each other, so
 * nested objects and arrays become Map and List at every depth, while other values are stored as
 * org.json returns them. parseTokenClaims splits a dot-separated token, base64url-decodes the
 * second segment, and parses the result through parseJsonObject.
 */
package app.auth2;

import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.internal.firebase_auth_api.zzae;
import com.google.android.gms.internal.firebase_auth_api.zzll;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {
   public static final gd.a_2 LOGGER = new gd.a_2("JSONParser");

   /**
    * Keeps element order; values such as JSONObject.NULL, numbers and strings are added unchanged.
    */
   public static List<Object> jsonToList(JSONArray array) throws JSONException {
      ArrayList list = new ArrayList();

      for(int i = 0; i < array.length(); ++i) {
         Object element = array.get(i);
         Object value = element;
         if (element instanceof JSONArray) {
            value = jsonToList((JSONArray)element);
         } else if (element instanceof JSONObject) {
            value = jsonToMap((JSONObject)element);
         }

         list.add(value);
      }

      return list;
   }

   public static Map<String, Object> parseTokenClaims(String token) {
      dd.m_2.g(token);
      List<String> parts = zzae.zzb('.').zzd(token);
      // A token with no dot, such as "abc", yields one part and an empty map, not an exception.
      if (parts.size() < 2) {
         LOGGER.b("Invalid idToken");
         return new HashMap();
      } else {
         // For "h.p.s" the payload is "p"; segments after the second are never read.
         String payload = parts.get(1);

         try {
            // 11 = URL_SAFE | NO_WRAP | NO_PADDING
            token = new String(Base64.decode(payload, 11), "UTF-8");
            Map claims = parseJsonObject(token);
            // Empty decoded text makes parseJsonObject return null, which is replaced by an empty
            // map here.
            if (claims == null) {
               claims = new HashMap();
            }

            return claims;
         } catch (UnsupportedEncodingException e) {
            LOGGER.b("Unable to decode token");
            return new HashMap();
         }
      }
   }

   /**
    * Returns null for null or empty input and wraps any parse error in zzll, so callers of
    * parseTokenClaims must be ready for that unchecked exception.
    */
   public static Map<String, Object> parseJsonObject(String json) {
      if (TextUtils.isEmpty(json)) {
         return null;
      } else {
         try {
            JSONObject object = new JSONObject(json);
            if (object != JSONObject.NULL) {
               return jsonToMap(object);
            }

            return null;
         } catch (Exception e) {
            throw new zzll(e);
         }
      }
   }

   public static Map<String, Object> jsonToMap(JSONObject object) throws JSONException {
      w.a_2 map = new w.a_2();
      // Entries are added in the order keys() yields them.
      Iterator keys = object.keys();

      while(keys.hasNext()) {
         String key = (String)keys.next();
         Object element = object.get(key);
         Object value = element;
         if (element instanceof JSONArray) {
            value = jsonToList((JSONArray)element);
         } else if (element instanceof JSONObject) {
            value = jsonToMap((JSONObject)element);
         }

         map.put(key, value);
      }

      return map;
   }
}
