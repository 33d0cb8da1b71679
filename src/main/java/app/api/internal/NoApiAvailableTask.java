/*
 * Queued task that reports a ConnectionResult with code 16 to one client's connection callbacks.
 * ConnectionStartTask queues it in place of connecting a client whose Google Play services check
 * failed.
 */
package app.api.internal;

import com.google.android.gms.common.ConnectionResult;

import javax.annotation.concurrent.GuardedBy;

import app.connect.ApiClient;

public final class NoApiAvailableTask extends BaseTask {
    public final ApiClient.ConnectionCallbacks2 callback;

    @Override
    @GuardedBy("mLock")
    public final void execute() {
        callback.onConnectionFailed(new ConnectionResult(16, null, null));
    }

    public NoApiAvailableTask(TaskOwner taskOwner, ApiClient.ConnectionCallbacks2 callback) {
        super(taskOwner);
        this.callback = callback;
    }
}
