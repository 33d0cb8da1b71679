/*
 * Continuation that, when the first call succeeded with a Bundle carrying the "google.messenger"
 * key, sends the same extras again through the client and filters that reply through BundleFilter;
 * any other outcome returns the original task unchanged.
 */
package ipc;

import android.os.Bundle;

import java.util.Objects;

import tasks.Continuation;
import tasks.Task;

public final class MessengerContinuation implements Continuation {
    public final RequestClient client;
    public final Bundle extras;

    public MessengerContinuation(RequestClient client, Bundle extras) {
        this.client = client;
        this.extras = extras;
    }

    @Override // tasks.Continuation
    public final Object then(Task task) {
        Bundle bundle;
        RequestClient client = this.client;
        Bundle extras = this.extras;
        Objects.requireNonNull(client);
        if (task.isSuccessful() && (bundle = (Bundle) task.getResult()) != null && bundle.containsKey("google.messenger")) {
            // Runnable::run executes the filter directly on the thread that completes the resent
            // task.
            return client.send(extras).onSuccessTask(Runnable::run, BundleFilter.INSTANCE);
        }
        return task;
    }
}
