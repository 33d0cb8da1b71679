/*
 * Adapts a PendingResult into a Task. A status listener added to the result is given a TaskSource
 * and a converter, and toVoidTask supplies a converter that yields Task<Void>.
 */
package app.connect;

import app.api.PendingResult;
import app.api.Result;
import app.handler.CallbackHandler;
import app.tasks.Task;
import app.tasks.TaskSource;

public final class TaskUtils {

    public static final CallbackHandler callbackHandler = new CallbackHandler();

    public static <R extends Result, T> Task<T> toTask(PendingResult<R> pendingResult, ResultConverter<R, T> converter) {
        TaskSource<T> taskCompletionSource = new TaskSource<>();
        pendingResult.addStatusListener(new ConvertingStatusListener(pendingResult, taskCompletionSource, converter));
        // The task is returned before the result arrives, and its completion rests on the added
        // listener.
        return taskCompletionSource.task;
    }

    public static <R extends Result> Task<Void> toVoidTask(PendingResult<R> pendingResult) {
        return toTask(pendingResult, new VoidResultConverter());
    }

    public interface ResultConverter<R extends Result, T> {
        T convert(R result);
    }
}
