/*
 * A FirebaseAuth subclass whose constructor hands its bh.c_2 argument to the superclass.
 */
package app.auth2;

import com.google.firebase.auth.FirebaseAuth;

public final class InternalFirebaseAuth extends FirebaseAuth {
   public InternalFirebaseAuth(bh.c_2 app) {
      super(app);
   }
}
