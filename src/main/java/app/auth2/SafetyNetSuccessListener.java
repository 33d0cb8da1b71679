/*
 * Decides from a SafetyNet attestation response whether to finish the flow directly or fall back.
 * The JWS from response.c() is decoded with JsonParser.parseTokenClaims. Only a basicIntegrity
 * claim of true together with an empty advice claim counts as a pass, which completes the callback
 * with a SafetyNetResult holding that JWS. Any other outcome, including a missing response, hands
 * the same auth, helper, activity and callback to the verifier's fallback verification.
 */
package app.auth2;

import android.app.Activity;
import android.text.TextUtils;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

public final class SafetyNetSuccessListener implements pe.g_2 {
   public final Activity activity;
   public final FirebaseAuth auth;
   public final pe.k_2 callback;
   public final PendingAuthRequest helper;
   public final AttestationFlow verifier;

   public SafetyNetSuccessListener(AttestationFlow verifier, pe.k_2 callback, FirebaseAuth auth, PendingAuthRequest helper, Activity activity) {
      this.verifier = verifier;
      this.callback = callback;
      this.auth = auth;
      this.helper = helper;
      this.activity = activity;
   }

   @Override
   public final void onSuccess(Object result) {
      ke.b_2 response = (ke.b_2)result;
      boolean passed;
      // A null response or an empty JWS fails straight away and goes to the fallback.
      if (response != null && !TextUtils.isEmpty(response.c())) {
         String jws = response.c();
         AttestationStatus status;
         if (TextUtils.isEmpty(jws)) {
            status = null;
         } else {
            // A token with fewer than two segments gives an empty map, so basicIntegrity is
            // missing and the check fails; a payload that is not valid JSON throws zzll, which is
            // not caught here.
            Map claims = JsonParser.parseTokenClaims(jws);

            try {
               status = new AttestationStatus();
               Object basicIntegrity = claims.get("basicIntegrity");
               boolean hasBasicIntegrity;
               // A claim that is not a Boolean, such as the string "true", throws
               // ClassCastException; the catch below turns that into a null status and so a failed
               // check.
               if (basicIntegrity != null && (Boolean)basicIntegrity) {
                  hasBasicIntegrity = true;
               } else {
                  hasBasicIntegrity = false;
               }

               status.basicIntegrity = hasBasicIntegrity;
               // A non-string advice value also throws ClassCastException; a missing one becomes
               // "" and counts as no advice.
               String advice = (String)claims.get("advice");
               if (advice == null) {
                  advice = "";
               }

               status.advice = advice;
            } catch (ClassCastException e) {
               status = null;
            }
         }

         // Example: basicIntegrity true with advice "" passes; basicIntegrity true with advice "x"
         // fails; basicIntegrity false fails whatever the advice.
         if (status != null && status.basicIntegrity) {
            if (!TextUtils.isEmpty(status.advice)) {
               String adviceText = String.valueOf(status.advice);
               if (adviceText.length() != 0) {
                  // The message is built but not used; any advice fails the attestation.
                  "SafetyNet Attestation has advice: \n".concat(adviceText);
               }

               passed = false;
            } else {
               passed = true;
            }
         } else {
            passed = false;
         }
      } else {
         passed = false;
      }

      if (passed) {
         // The result carries the JWS and a null second value.
         this.callback.b(new SafetyNetResult(response.c(), (String)null));
      } else {
         // The fallback receives the same callback, so it becomes responsible for completing it.
         this.verifier.startFallbackVerification(this.auth, this.helper, this.activity, this.callback);
      }
   }
}
