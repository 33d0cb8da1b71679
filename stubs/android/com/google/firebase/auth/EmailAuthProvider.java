// Stand-in for Firebase Auth's EmailAuthProvider (firebase-auth is not served on Maven Central).
package com.google.firebase.auth;

public class EmailAuthProvider {
    public static AuthCredential getCredentialWithLink(String email, String emailLink) {
        return new EmailAuthCredential(email, emailLink, null);
    }

    public static AuthCredential getCredential(String email, String password) {
        return new EmailAuthCredential(email, null, password);
    }
}
