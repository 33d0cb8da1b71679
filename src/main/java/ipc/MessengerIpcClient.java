/*
 * Client shared across the process that queues IPC requests on a DelayedTask and returns each
 * request's task. The single instance is created lazily under the class lock, with a one-thread
 * scheduled executor and the application context. When the current queue refuses a request, a
 * fresh queue replaces it and takes that request, so later requests go only to the new queue.
 */
package ipc;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

import concurrent.NamedThreadFactory;

import tasks.Task;

public final class MessengerIpcClient {
    @GuardedBy("MessengerIpcClient.class")
    public static MessengerIpcClient instance;
    public final Context appContext;
    public final ScheduledExecutorService executor;
    @GuardedBy("this")
    public DelayedTask requestQueue = new DelayedTask(this);
    @GuardedBy("this")
    public int state = 1;

    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        // Only the application context is kept, so the context passed in is not retained.
        this.appContext = context.getApplicationContext();
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient client;
        synchronized (MessengerIpcClient.class) {
            if (instance == null) {
                instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
            }
            client = instance;
        }
        return client;
    }

    public final synchronized <T> Task<T> sendRequest(IpcRequest<T> request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            int length = String.valueOf(request).length();
            new StringBuilder(length + 9);
        }
        if (!this.requestQueue.enqueue(request)) {
            this.requestQueue = new DelayedTask(this);
            this.requestQueue.enqueue(request);
        }
        // This task completes only when the request's completion source is set, for example by a
        // reply or by the timeout runnable.
        return request.taskSource.task;
    }
}
