/*
 * Holds one outcome, either a result or an exception, set once under a lock, and hands itself to
 * queued success or failure callbacks, each paired with its executor. The first trySetResult or
 * trySetException wins; later calls return false and change nothing. Each completion drains the
 * callback queue after the lock is released. Each newly added listener also triggers a drain when
 * the task is already complete, so a listener added before or after completion is still reached.
 */
package tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

/**
 * The task a TaskCompletionSource completes: it holds the result or the exception once set, and
 * hands itself to every queued callback when it completes (or at once when already complete).
 */
public final class Task<ResultT> {
    private final Object lock = new Object();
    private final CallbackQueue callbacks = new CallbackQueue();
    private boolean complete;
    private ResultT result;
    private Exception exception;

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            // A completed task with no exception counts as successful, even when its result is
            // null.
            return complete && exception == null;
        }
    }

    public final ResultT getResult() {
        synchronized (lock) {
            // Reading before completion throws; a failed task throws its exception wrapped in
            // RuntimeExecutionException.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        callbacks.addCallback(new SuccessCallback(executor, listener));
        drainIfComplete();
        return this;
    }

    public final Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        callbacks.addCallback(new FailureCallback(executor, listener));
        drainIfComplete();
        return this;
    }

    public final boolean trySetResult(ResultT value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        // The drain runs after the lock is released, when the completed state is already visible
        // to callbacks that read the task.
        callbacks.drainCallbacks(this);
        return true;
    }

    public final boolean trySetException(Exception value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = value;
        }
        callbacks.drainCallbacks(this);
        return true;
    }

    private void drainIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        callbacks.drainCallbacks(this);
    }
}
