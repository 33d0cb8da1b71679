/*
 * Collects completion callbacks and runs them against a task one at a time, with a draining flag
 * so only one drain loop is active.
 */
package tasks;

import java.util.ArrayDeque;

public final class CallbackQueue {
    public ArrayDeque listeners;
    public final Object lock = new Object();
    public boolean draining;

    public final void addCallback(OnCompleteCallback onCompleteCallback) {
        synchronized (this.lock) {
            // Created on first add, so a queue that never had a callback keeps listeners null and
            // drainCallbacks returns at once.
            if (this.listeners == null) {
                this.listeners = new ArrayDeque<>();
            }
            this.listeners.add(onCompleteCallback);
        }
    }

    public final void drainCallbacks(Task task) {
        synchronized (this.lock) {
            // A call that arrives while a drain is running, including one made from inside a
            // callback, returns here; the running loop still picks up anything queued meanwhile,
            // because it polls until the deque is empty.
            if (this.listeners == null || this.draining) {
                return;
            }
            this.draining = true;
        }
        while (true) {
            OnCompleteCallback onCompleteCallback;
            synchronized (this.lock) {
                onCompleteCallback = (OnCompleteCallback) this.listeners.poll();
                if (onCompleteCallback == null) {
                    this.draining = false;
                    return;
                }
            }
            // Runs outside the lock so a callback can add callbacks without blocking; each entry
            // is removed before it runs, so it runs once per add.
            onCompleteCallback.onComplete(task);
        }
    }
}
