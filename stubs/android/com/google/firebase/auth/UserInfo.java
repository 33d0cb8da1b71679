// Stand-in for Firebase Auth's UserInfo (firebase-auth is not served on Maven Central): one provider entry.
package com.google.firebase.auth;

public interface UserInfo {
    String getProviderId();
}
