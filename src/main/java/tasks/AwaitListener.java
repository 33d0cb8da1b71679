/*
 * Lets TaskUtils.await block on a task: the same object is registered as both success and failure
 * listener, and both share one latch.
 */
package tasks;

import logging.Logs;

import java.util.concurrent.CountDownLatch;

// Releases the waiting thread once either callback fires.
public final class AwaitListener implements OnSuccessListener, OnFailureListener {
    /**
     * The count is 1, so the first callback opens the latch and later ones change nothing; every
     * thread in await, now or later, then returns.
     */
    private final CountDownLatch latch = new CountDownLatch(1);

    public final void await() throws InterruptedException {
        this.latch.await();
    }

    @Override
    public final void onFailure(Exception exc) {
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        this.latch.countDown();
    }

    public AwaitListener() {
    }

    public AwaitListener(Logs logs) {
    }
}
