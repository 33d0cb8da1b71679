/*
 * Keeps one receiver registered for the Firebase auth-intent broadcast action through m1.a_2 and
 * turns the verify-assertion request carried by such an intent into an AuthCredential.
 * registerReceiver records its receiver and flag on the handler it is called on, but
 * unregisterReceiver clears them on the static instance. The two calls therefore agree only when
 * instance is that same handler. A register call made while the flag is set does nothing until
 * unregisterReceiver resets it.
 */
package app.auth2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzxq;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.zze;

import java.util.Objects;

public final class AuthIntentHandler {
   /**
    * unregisterReceiver reads this field without a null check, so it must be assigned before that
    * method is called.
    */
   public static AuthIntentHandler instance;
   public BroadcastReceiver receiver;
   public boolean registered = false;

   public static void unregisterReceiver(Context context) {
      // The flag is cleared even when no receiver is stored, so the next registerReceiver call
      // always registers a fresh one.
      instance.registered = false;
      if (instance.receiver != null) {
         m1.a_2.a(context).d(instance.receiver);
      }

      instance.receiver = null;
   }

   public static final AuthCredential credentialFromIntent(Intent intent) {
      Objects.requireNonNull(intent, "null reference");
      Parcelable.Creator creator = zzxq.CREATOR;
      // The intent must carry this extra; without it request stays null and the zze(true) call
      // below throws NullPointerException.
      byte[] requestBytes = intent.getByteArrayExtra("com.google.firebase.auth.internal.VERIFY_ASSERTION_REQUEST");
      zzxq request = (zzxq)(requestBytes == null ? null : ed.a_2.a(requestBytes, creator));
      request.zze(true);
      return zze.F1(request);
   }

   /**
    * Returns true only when a new receiver was registered; while one is registered it returns
    * false, and the earlier callback, auth and user stay in effect.
    */
   public final boolean registerReceiver(Activity activity, pe.k_2<AuthResult> callback, FirebaseAuth auth, FirebaseUser user) {
      if (!this.registered) {
         this.receiver = new AuthIntentReceiver(this, activity, callback, auth, user);
         m1.a_2.a(activity).b(this.receiver, new IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT"));
         this.registered = true;
         return true;
      } else {
         return false;
      }
   }
}
