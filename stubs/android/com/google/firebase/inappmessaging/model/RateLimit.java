// Stand-in for firebase-inappmessaging (not served by Maven Central): only the members that the app's merged callbacks call.
package com.google.firebase.inappmessaging.model;

public class RateLimit {
    private final String limiterKey;

    public RateLimit(String limiterKey) {
        this.limiterKey = limiterKey;
    }

    public String limiterKey() {
        return limiterKey;
    }
}
