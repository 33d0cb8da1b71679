/*
 * Continuation that ignores its task and returns null; it holds no state, so the single NO_OP
 * instance can serve every caller.
 */
package app.location;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class NoOpCompletion implements Continuation {

    public static final NoOpCompletion NO_OP = new NoOpCompletion();

    @Override
    public final Object then(final Task task) {
        return null;
    }
}
