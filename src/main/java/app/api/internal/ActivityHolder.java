/*
 * Wraps a required Activity in an immutable holder. Preconditions.checkNotNull rejects a null
 * Activity before it is stored.
 */
package app.api.internal;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        Preconditions.checkNotNull(activity, "Activity must not be null");
        this.activity = activity;
    }
}
