/*
 * Owns one Task created with the source and settles it through that task's trySetResult and
 * trySetException, returning what they return.
 */
package tasks;

public final class TaskCompletionSource {
    public final Task task = new Task<>();

    public final boolean trySetException(Exception exc) {
        return task.trySetException(exc);
    }

    public final boolean trySetResult(Object obj) {
        return task.trySetResult(obj);
    }
}
