package ipc;

import tasks.OnSuccessListener;
import tasks.SuccessCallback;
import tasks.Task;

/**
 * Runs on a SuccessCallback's executor (kind 4, the one job this class carries): hands the
 * successful task's result to the callback's listener, unless the listener was cleared.
 */
public final class DispatchTask implements Runnable {
    private final SuccessCallback callback;
    private final Task task;

    public DispatchTask(Object callback, Object task, int kind, Object unused) {
        this.callback = (SuccessCallback) callback;
        this.task = (Task) task;
    }

    @Override
    public final void run() {
        synchronized (SuccessCallback.getLock(callback)) {
            OnSuccessListener listener = SuccessCallback.getListener(callback);
            if (listener != null) {
                listener.onSuccess(task.getResult());
            }
        }
    }
}
