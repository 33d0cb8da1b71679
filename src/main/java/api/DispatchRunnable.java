package api;

import tasks.FailureCallback;
import tasks.OnFailureListener;
import tasks.Task;

/**
 * Runs on a FailureCallback's executor (kind 1, the one job this class carries): hands the failed
 * task's exception to the callback's listener, unless the listener was cleared.
 */
public final class DispatchRunnable implements Runnable {
    private final FailureCallback callback;
    private final Task task;

    public DispatchRunnable(Object callback, Object task, int kind) {
        this.callback = (FailureCallback) callback;
        this.task = (Task) task;
    }

    @Override
    public final void run() {
        synchronized (FailureCallback.getLock(callback)) {
            OnFailureListener listener = FailureCallback.getListener(callback);
            if (listener != null) {
                Exception exception = task.getException();
                listener.onFailure(exception != null ? exception : new IllegalStateException("Task failed without an exception"));
            }
        }
    }
}
