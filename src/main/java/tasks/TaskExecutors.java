/*
 * Shared executors: a BackgroundExecutor and a DirectExecutor that runs work on the calling
 * thread.
 */
package tasks;

import api.BackgroundExecutor;

public final class TaskExecutors {
    public static final BackgroundExecutor BACKGROUND_EXECUTOR = new BackgroundExecutor();
    public static final DirectExecutor DIRECT_EXECUTOR = new DirectExecutor();
}
