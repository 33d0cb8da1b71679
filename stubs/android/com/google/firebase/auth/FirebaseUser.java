// Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served on Maven Central): the signed-in
// user that the FirebaseAuth stand-in creates. Provider data lists the platform entry first, then the
// provider that signed the user in.
package com.google.firebase.auth;

import java.util.Arrays;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String uid;
    private final String email;
    private final String phoneNumber;
    private final List<UserInfo> providerData;

    FirebaseUser(String uid, String email, String phoneNumber, String signInProvider) {
        this.uid = uid;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.providerData = Arrays.asList(() -> "firebase", () -> signInProvider);
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** No sign-in path here collects a name. */
    public String getDisplayName() {
        return null;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }
}
