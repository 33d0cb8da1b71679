/*
 * Queued task that, when its owner executes it, passes a ConnectionResult to the ConnectingState
 * held in the start task's helper field, so that state fails the whole connection.
 */
package app.api.internal;

import com.google.android.gms.common.ConnectionResult;

import javax.annotation.concurrent.GuardedBy;

public final class ConnectionFailureTask extends BaseTask {
    public final ConnectionStartTask manager;
    public final ConnectionResult result;

    @Override
    @GuardedBy("mLock")
    public final void execute() {
        manager.helper.failConnection(result);
    }

    public ConnectionFailureTask(
            ConnectionStartTask manager,
            TaskOwner taskOwner,
            ConnectionResult result) {
        super(taskOwner);
        this.manager = manager;
        this.result = result;
    }
}
