/*
 * Completion callback that, for any finished task, gives its executor a TaskRunnable2 built from
 * itself, the task and 3, as long as a listener was supplied.
 */
package tasks;

import java.util.concurrent.Executor;

import app.measurement2.TaskRunnable2;

public final class CanceledCallback implements OnCompleteCallback {
    private final Object lock = new Object();
    private final TaskCompletionListener listener;
    private final Executor executor;

    @Override
    public final void onComplete(Task task) {
        synchronized (this.lock) {
            // No task state is checked here, unlike the success and failure callbacks; only a null
            // listener stops the dispatch.
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new TaskRunnable2(this, task, 3));
    }

    public CanceledCallback(Executor executor, TaskCompletionListener taskCompletionListener) {
        this.executor = executor;
        this.listener = taskCompletionListener;
    }

    /**
     * Static accessors expose the private listener and lock to other classes.
     */
    public static TaskCompletionListener getListener(CanceledCallback callback) {
        return callback.listener;
    }

    public static Object getLock(CanceledCallback callback) {
        return callback.lock;
    }
}
