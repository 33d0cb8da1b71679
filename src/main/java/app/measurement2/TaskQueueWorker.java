/*
 * Worker thread for a TaskScheduler. It takes a permit from the scheduler's semaphore and runs
 * queued ScheduledTasks one at a time. When the queue stays empty, it waits up to 30 seconds on
 * its own lock before it decides whether to exit. finish releases the permit, wakes threads
 * waiting on the scheduler lock and tells the scheduler which thread stopped. The finished flag
 * makes finish act only once.
 */
package app.measurement2;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;

public final class TaskQueueWorker extends Thread {

    public boolean finished = false;

    /**
     * Notifying this monitor wakes an idle worker before its 30-second wait ends.
     */
    public final Object lock;

    public final BlockingQueue<ScheduledTask<?>> queue;

    public final TaskScheduler owner;

    public TaskQueueWorker(TaskScheduler scheduler, String name, BlockingQueue queue) {
        owner = scheduler;
        Objects.requireNonNull(queue, "null reference");
        lock = new Object();
        this.queue = queue;
        setName(name);
    }

    public final void logInterrupted(InterruptedException exception) {
        owner.context.getLogger().getWarnLogger().log(getName() + " was interrupted", exception);
    }

    public final void finish() {
        synchronized (TaskScheduler.getLock(owner)) {
            if (!finished) {
                TaskScheduler.getSemaphore(owner).release();
                TaskScheduler.getLock(owner).notifyAll();
                if (this == TaskScheduler.getWorker(owner)) {
                    TaskScheduler.shutdownWorker(owner);
                } else if (this == TaskScheduler.getNetworkWorker(owner)) {
                    TaskScheduler.shutdownNetwork(owner);
                } else {
                    owner.context.getLogger().getErrorLogger().log("Current scheduler thread is neither worker nor network");
                }
                finished = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // Acquiring is retried after each interrupt, so the loop below never runs without a
        // semaphore permit.
        while (acquired == false) {
            try {
                TaskScheduler.getSemaphore(owner).acquire();
                acquired = true;
            } catch (InterruptedException ie) {
                logInterrupted(ie);
            }
        }

        try {
            int preferredPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                ScheduledTask<?> myTask = queue.poll();
                if (myTask != null) {
                    // Tasks without keepPriority run at priority 10, the Android background
                    // priority. Others run at the thread's starting priority.
                    int myPriority = true != myTask.keepPriority ? 10 : preferredPriority;
                    android.os.Process.setThreadPriority(myPriority);
                    myTask.run();
                } else {
                    synchronized (lock) {
                        // The queue is checked again under the lock, so a task added just before
                        // the wait is not missed. onIdle is signalled before waiting.
                        if (queue.peek() == null) {
                            TaskScheduler.onIdle(owner);
                            try {
                                lock.wait(30000L);
                            } catch (InterruptedException ie) {
                                logInterrupted(ie);
                            }
                        }
                    }
                    synchronized (TaskScheduler.getLock(owner)) {
                        // If the queue is still empty under the scheduler lock, the thread
                        // returns. finish is called early when finishOnIdle is enabled, and the
                        // finally block calls it anyway; the finished flag turns that second call
                        // into a no-op.
                        if (queue.peek() == null) {
                            boolean keepAlive =
                                    owner.context.getConfig().isEnabled(null, ConfigValues.finishOnIdle);
                            if (keepAlive) {
                                finish();
                            }
                            return;
                        }
                    }
                }
            }
        } finally {
            finish();
        }
    }
}
