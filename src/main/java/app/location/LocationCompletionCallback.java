/*
 * Used as a continuation, so the completer's task settles with the same location or exception as
 * the source task.
 */
package app.location;

import android.location.Location;

import java.util.Objects;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Copies the outcome of a finished location task onto a TaskCompletionSource.
 */
public final class LocationCompletionCallback implements Continuation {

    public final TaskCompletionSource completer;

    public LocationCompletionCallback(final TaskCompletionSource completer) {
        this.completer = completer;
    }

    @Override
    public final Object then(final Task task) {
        final TaskCompletionSource completer = this.completer;
        if (task.isSuccessful()) {
            // The result is cast to Location; a result of any other type raises ClassCastException
            // here.
            completer.setResult((Location) task.getResult());
            return null;
        }
        final Exception exception = task.getException();
        // A failed task is expected to carry an exception; a null one throws NullPointerException
        // with the message "null reference" instead of completing the completer.
        Objects.requireNonNull(exception, "null reference");
        completer.setException(exception);
        return null;
    }
}
