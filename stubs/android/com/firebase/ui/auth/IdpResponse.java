// Stand-in for FirebaseUI Auth's IdpResponse (the served firebase-ui-auth needs firebase-auth, which Maven
// Central does not serve): the outcome a sign-in flow puts in its result Intent.
package com.firebase.ui.auth;

import android.content.Intent;

import java.io.Serializable;

public class IdpResponse implements Serializable {
    /** Extra of the result Intent that holds the response. */
    public static final String EXTRA_IDP_RESPONSE = "extra_idp_response";

    private final FirebaseUiException error;

    public IdpResponse(FirebaseUiException error) {
        this.error = error;
    }

    /** Null when the flow left no result, as when the user backs out. */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        return resultIntent == null ? null : (IdpResponse) resultIntent.getSerializableExtra(EXTRA_IDP_RESPONSE);
    }

    public FirebaseUiException getError() {
        return error;
    }
}
