// Stand-in for Firebase Auth's e-mail credential (firebase-auth is not served on Maven Central): an
// address with the sign-in link that was opened for it, or with its password.
package com.google.firebase.auth;

public class EmailAuthCredential extends AuthCredential {
    final String email;
    final String link;
    final String password;

    EmailAuthCredential(String email, String link, String password) {
        this.email = email;
        this.link = link;
        this.password = password;
    }

    @Override
    public String getProvider() {
        return "password";
    }
}
