/*
 * Blocks the calling thread until a task finishes, then returns its result or throws an
 * ExecutionException that wraps its exception.
 */
package tasks;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class TaskUtils {
    public static <ResultT> ResultT await(Task task) throws ExecutionException, InterruptedException {
        Objects.requireNonNull(task, "Task must not be null");
        if (task.isComplete()) {
            return (ResultT) getResult(task);
        }
        // Registered through DIRECT_EXECUTOR, so the listener fires on whichever thread finishes
        // the task and opens the latch at once.
        AwaitListener awaitListener = new AwaitListener(null);
        DirectExecutor directExecutor = TaskExecutors.DIRECT_EXECUTOR;
        task.addOnSuccessListener(directExecutor, awaitListener);
        task.addOnFailureListener(directExecutor, awaitListener);
        awaitListener.await();
        return (ResultT) getResult(task);
    }

    /**
     * For a task that is not successful, getException becomes the cause of the thrown
     * ExecutionException.
     */
    public static Object getResult(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }
}
