/*
 * Base for API calls whose outcome completes a TaskSource. Subclasses implement doExecute against
 * the connected client. runTask turns each kind of failure into an exception set on the task,
 * rethrowing only a dead binder.
 */
package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import tasks.TaskSource;

public abstract class TaskCompletingCall<T> extends ApiCall {
    public final TaskSource<T> completer;

    public TaskCompletingCall(int featureId, TaskSource<T> completer) {
        super(featureId);
        this.completer = completer;
    }

    @Override
    public final void runTask(ClientHandle<?> client) throws DeadObjectException {
        try {
            doExecute(client);
        } catch (DeadObjectException e) {
            failWithStatus(ExceptionMapper.toStatus(e));
            throw e;
        } catch (RemoteException e) {
            // Other remote errors only fail the task, with the mapped Status wrapped in an
            // ApiException.
            failWithStatus(ExceptionMapper.toStatus(e));
        } catch (RuntimeException e) {
            // Runtime exceptions reach the task unwrapped rather than as an ApiException.
            completer.setException(e);
        }
    }

    @Override
    public final void failWithStatus(Status status) {
        completer.setException(new ApiException(status));
    }

    @Override
    public final void failWithException(Exception e) {
        completer.setException(e);
    }

    @Override
    public void onCleared(ApiStatusSource source, boolean flag) {}

    public abstract void doExecute(ClientHandle<?> client) throws RemoteException;
}
