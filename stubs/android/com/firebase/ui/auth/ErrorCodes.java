// Stand-in for FirebaseUI Auth's ErrorCodes (the served firebase-ui-auth needs firebase-auth, which Maven
// Central does not serve). The values are the ones the app's own result handling tests for.
package com.firebase.ui.auth;

public final class ErrorCodes {
    public static final int UNKNOWN_ERROR = 0;
    public static final int NO_NETWORK = 1;

    private ErrorCodes() {
    }
}
