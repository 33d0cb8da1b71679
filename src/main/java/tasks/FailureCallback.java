/*
 * Passes failures to an OnFailureListener: when the task is not successful, it queues a
 * DispatchRunnable built from itself, the task and 1 on the given executor.
 */
package tasks;

import api.DispatchRunnable;

import java.util.concurrent.Executor;

public final class FailureCallback implements OnCompleteCallback {
    private final Object lock = new Object();
    private final OnFailureListener listener;
    private final Executor executor;

    @Override
    public final void onComplete(Task task) {
        // A successful task falls through and nothing runs.
        if (!task.isSuccessful()) {
            synchronized (this.lock) {
                // A listener given as null turns dispatch off; the check runs under the lock, and
                // the executor is then called outside it.
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new DispatchRunnable(this, task, 1));
            return;
        }
    }

    public FailureCallback(Executor executor, OnFailureListener onFailureListener) {
        this.executor = executor;
        this.listener = onFailureListener;
    }

    public static OnFailureListener getListener(FailureCallback callback) {
        return callback.listener;
    }

    public static Object getLock(FailureCallback callback) {
        return callback.lock;
    }
}
