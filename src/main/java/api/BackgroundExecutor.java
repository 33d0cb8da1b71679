package api;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * TaskExecutors.BACKGROUND_EXECUTOR: runs each command, in order, on one shared background thread.
 */
public final class BackgroundExecutor implements Executor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    @Override
    public final void execute(Runnable command) {
        thread.execute(command);
    }
}
