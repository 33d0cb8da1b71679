package app.location;

import android.location.Location;

import java.util.Objects;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskSource;

/**
 * Copies the outcome of a finished location task onto a TaskSource.
 */
public final class LocationCompletionCallback implements OnCompleteListener {

    public final TaskSource completer;

    public LocationCompletionCallback(final TaskSource completer) {
        this.completer = completer;
    }

    @Override
    public final Object then(final Task task) {
        final TaskSource completer = this.completer;
        if (task.isSuccessful()) {
            completer.setResult((Location) task.getResult());
            return null;
        }
        final Exception exception = task.getException();
        // A task that did not succeed must carry an exception; a null one throws here instead of
        // being passed on.
        Objects.requireNonNull(exception, "null reference");
        completer.setException(exception);
        return null;
    }
}
