// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (firebase-auth is not served on
// Maven Central): a malformed phone number, verification id or code, address or link.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
