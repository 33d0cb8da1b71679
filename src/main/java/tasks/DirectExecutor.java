/*
 * Runs each runnable at once on the calling thread, so any exception reaches the caller of
 * execute.
 */
package tasks;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
