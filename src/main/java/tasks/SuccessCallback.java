/*
 * Passes successes to an OnSuccessListener: when the task is successful, it queues a DispatchTask
 * built from itself, the task, 4 and null on the given executor, unless the listener is null.
 */
package tasks;

import java.util.concurrent.Executor;

import ipc.DispatchTask;

public final class SuccessCallback implements OnCompleteCallback {
    private final Object lock = new Object();
    private final OnSuccessListener listener;
    private final Executor executor;

    @Override
    public final void onComplete(Task task) {
        // An unsuccessful task leaves this method without dispatching anything.
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            // execute runs outside the lock, so with DirectExecutor the DispatchTask runs on this
            // thread while no lock is held.
            this.executor.execute(new DispatchTask(this, task, 4, null));
            return;
        }
    }

    public SuccessCallback(Executor executor, OnSuccessListener onSuccessListener) {
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    public static OnSuccessListener getListener(SuccessCallback callback) {
        return callback.listener;
    }

    public static Object getLock(SuccessCallback callback) {
        return callback.lock;
    }
}
