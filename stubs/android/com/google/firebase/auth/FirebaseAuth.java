// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which Maven Central does not serve and
// which signs users in against Google's servers. A plain sign-in stand-in: it keeps its users in memory,
// hands out verification ids for phone numbers, accepts six-digit codes, e-mail sign-in links and the
// password an address was first signed in with, and answers with the served com.google.android.gms.tasks
// Tasks. Only the members the app calls.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** Users signed in before, by "phone:+number" or "email:address". */
    private final Map<String, FirebaseUser> users = new HashMap<>();
    /** Phone numbers by the verification id handed out for them. */
    final Map<String, String> verifications = new HashMap<>();
    /** Passwords by user key, as set by the password sign-in that made the user. */
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;
    /** Language of the texts the service would send; kept as set. */
    private String languageCode;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String key;
        String phone = null;
        String email = null;
        String password = null;
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential phoneCredential = (PhoneAuthCredential) credential;
            synchronized (this) {
                phone = verifications.get(phoneCredential.verificationId);
            }
            if (phone == null) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                        "The verification ID used to create the phone auth credential is invalid."));
            }
            if (!phoneCredential.smsCode.matches("\\d{6}")) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                        "The SMS verification code used to create the phone auth credential is invalid."));
            }
            key = "phone:" + phone;
        } else {
            EmailAuthCredential emailCredential = (EmailAuthCredential) credential;
            password = emailCredential.password;
            if (!isValidEmail(emailCredential.email) || password == null && !isSignInWithEmailLink(emailCredential.link)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_ACTION_CODE",
                        "The email address or the sign-in link is invalid."));
            }
            email = emailCredential.email.trim();
            key = "email:" + email.toLowerCase();
        }
        FirebaseUser user;
        synchronized (this) {
            user = users.get(key);
            if (user != null && password != null && !password.equals(passwords.get(key))) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                        "The password is invalid or the user does not have a password."));
            }
            if (user == null) {
                user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email, phone,
                        credential.getProvider());
                users.put(key, user);
                if (password != null) passwords.put(key, password);
            }
            currentUser = user;
        }
        final FirebaseUser signedIn = user;
        return Tasks.forResult(() -> signedIn);
    }

    /** A sign-in link carries mode=signIn and an oobCode, itself or in its nested "link" parameter. */
    public boolean isSignInWithEmailLink(String link) {
        if (link == null) return false;
        Uri uri = Uri.parse(link);
        if (!uri.isHierarchical()) return false;
        if ("signIn".equals(uri.getQueryParameter("mode")) && uri.getQueryParameter("oobCode") != null) return true;
        String nested = uri.getQueryParameter("link");
        return nested != null && !nested.equals(link) && isSignInWithEmailLink(nested);
    }

    /** No mail can be sent from here: a well-formed address with a continue URL completes the task. */
    public Task<Void> sendSignInLinkToEmail(String email, ActionCodeSettings settings) {
        if (!isValidEmail(email)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                    "The email address is badly formatted."));
        }
        if (settings == null || settings.getUrl() == null || !settings.canHandleCodeInApp()) {
            return Tasks.forException(new IllegalArgumentException("Email link sign-in needs a URL handled in the app."));
        }
        return Tasks.forResult(null);
    }

    private static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
