/*
 * Receives an AuthActivity to inject once its context is available.
 */
package app.auth;

import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;

public interface AuthActivityCallback {
    void handleAuthActivity(AuthActivity authActivity);
}
