/*
 * Injects an auth activity the first time its context becomes available. The activity's injected
 * flag stops repeats, and its generated component, cast to AuthActivityCallback, receives the
 * activity cast to AuthActivity, so the activity must be an AuthActivity.
 */
package app.auth;

import android.content.Context;

import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final AuthBaseActivity activity;

    public ActivityContextListener(AuthBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            AuthActivityCallback activityCallback = (AuthActivityCallback) activity.generatedComponent();
            activityCallback.handleAuthActivity((AuthActivity) activity);
        }
    }
}
