// Stand-in for Firebase Auth's e-mail credential (firebase-auth is not served on Maven Central): an
// address with the sign-in link that was opened for it.
package com.google.firebase.auth;

public class EmailAuthCredential extends AuthCredential {
    final String email;
    final String link;

    EmailAuthCredential(String email, String link) {
        this.email = email;
        this.link = link;
    }

    @Override
    public String getProvider() {
        return "password";
    }
}
