// Stand-in for FirebaseUI Auth's FirebaseUiException (the served firebase-ui-auth needs firebase-auth,
// which Maven Central does not serve): a failed sign-in flow with one of the ErrorCodes.
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {
    private final int errorCode;

    public FirebaseUiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
