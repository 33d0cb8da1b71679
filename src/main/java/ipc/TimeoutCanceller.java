/*
 * Completion listener that, once a request's task finishes by success, failure or cancellation,
 * removes its key from the client's pending-request map under that map's lock, then cancels the
 * scheduled timeout without interrupting it if it is already running.
 */
package ipc;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import tasks.OnCompleteListener;
import tasks.Task;

public final class TimeoutCanceller implements OnCompleteListener {
    public final RequestClient client;
    public final String key;
    public final ScheduledFuture timeoutFuture;

    public TimeoutCanceller(RequestClient client, String key, ScheduledFuture timeoutFuture) {
        this.client = client;
        this.key = key;
        this.timeoutFuture = timeoutFuture;
    }

    @Override // tasks.OnCompleteListener
    public final void onComplete(Task task) {
        RequestClient client = this.client;
        String key = this.key;
        Future future = this.timeoutFuture;
        synchronized (client.pendingRequests) {
            client.pendingRequests.remove(key);
        }
        future.cancel(false);
    }
}
