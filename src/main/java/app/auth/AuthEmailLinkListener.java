/*
 * Handles the result of an email-link sign-in task for AuthActivity. A success logs, clears the
 * saved link and the intent data, then sends a VerifyUser event for the signed-in user to the
 * activity's view model. A failure is only logged with its exception.
 */
package app.auth;

import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.dravirel.module.utils.preference.PreferencesEnums;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.AppLogger;

import preferences.AppPreferences;

public final class AuthEmailLinkListener implements OnCompleteListener<AuthResult> {
    public final AuthActivity activity;

    public AuthEmailLinkListener(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        AuthActivity authActivity = this.activity;
        // Both checks throw if the activity or the task is null, before any result is read.
        Intrinsics.checkNotNullParameter(authActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            AppLogger.instance.info("AuthActivity", "Successfully signed in with email link!");
            FirebaseUser user = task.getResult().getUser();
            // The stored email-link value is cleared on success, and the link taken off the intent,
            // so the same link is not processed again (here or by FirebaseUI's sign-in).
            AppPreferences.instance.putString(PreferencesEnums.EMAIL_LINK_SIGNUP.getKey(), "");
            authActivity.getIntent().setData(null);
            // A successful result without a user still has its link cleared, but no verification
            // event is sent.
            if (user != null) {
                authActivity.getAuthViewModel().handleEvent(new AuthEvent.VerifyUser(user));
            }
        } else {
            AppLogger.instance.error("AuthActivity", "Error signing in with email link", task.getException());
        }
    }
}
