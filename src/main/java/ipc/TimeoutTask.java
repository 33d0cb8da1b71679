/*
 * Scheduled timeout that fails the completion source with IOException("TIMEOUT"); the warning is
 * logged only when that failure is the one that takes effect, not when a result already arrived.
 */
package ipc;

import android.util.Log;

import java.io.IOException;

import tasks.TaskCompletionSource;

public final class TimeoutTask implements java.lang.Runnable {
    public final TaskCompletionSource completer;

    public TimeoutTask(TaskCompletionSource completer) {
        this.completer = completer;
    }

    public final void run() {
        if (this.completer.trySetException(new IOException("TIMEOUT"))) {
            Log.w("Rpc", "No response");
        }
    }
}
