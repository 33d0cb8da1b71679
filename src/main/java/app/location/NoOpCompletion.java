package app.location;

import tasks.OnCompleteListener;
import tasks.Task;

public final class NoOpCompletion implements OnCompleteListener {

    /**
     * Shared instance; the listener ignores the task and keeps no state.
     */
    public static final NoOpCompletion NO_OP = new NoOpCompletion();

    @Override
    public final Object then(final Task task) {
        return null;
    }
}
