/*
 * Runs one of four deferred callbacks, chosen by the kind given at construction. Each branch casts
 * the two object slots to the types that branch expects, so the creator must pair each kind with
 * matching objects or the casts throw ClassCastException. Kind 0 rethrows a fragment strict-mode
 * violation. Kind 1 stops the auth screen's GIF and restores the login status-bar color, kind 2
 * hands a token callback to a refresher, and any other kind logs a login heartbeat.
 */
package app.hooks;

import android.os.Bundle;

import androidx.fragment.app.strictmode.Violation;

import com.ixvarel.R;
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.facebook.AccessToken;

import crash.CrashShield;

import login.LoginEventLogger;

import pl.droidsonroids.gif.b_2;

import sdk.TokenRefresher;

public final class LoginCallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public LoginCallbackTask(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    Violation violation = (Violation) arg;
                    // Violation is unchecked, so it escapes run() onto whatever thread executes
                    // this task.
                    throw violation;
                }
            case 1:
                {
                    b_2 gif = (b_2) target;
                    AuthActivity activity = (AuthActivity) arg;
                    gif.stop();
                    // 8 is View.GONE, so the GIF stops taking layout space as well as being
                    // hidden.
                    activity.getBinding().gifImage.setVisibility(8);
                    activity.setStatusBarColor(R.color.loginStatusBarColor);
                    return;
                }
            case 2:
                {
                    TokenRefresher refresher = (TokenRefresher) target;
                    AccessToken.a_2 callback = (AccessToken.a_2) arg;
                    refresher.notifyCallback(callback);
                    return;
                }
            default:
                {
                    LoginEventLogger logger = (LoginEventLogger) target;
                    Bundle bundle = (Bundle) arg;
                    // While LoginEventLogger is shielded the heartbeat is skipped, and a failure
                    // while logging goes to CrashShield instead of escaping run().
                    if (!CrashShield.isShielded(LoginEventLogger.class)) {
                        try {
                            logger.eventLogger.log("fb_mobile_login_heartbeat", bundle);
                        } catch (Throwable e) {
                            CrashShield.handle(e, LoginEventLogger.class);
                        }
                    }
                    return;
                }
        }
    }
}
