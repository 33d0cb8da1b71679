/*
 * Continuation that returns a successful task's Bundle and turns any other outcome, including
 * cancellation, into an IOException with the message SERVICE_NOT_AVAILABLE whose cause is the
 * task's exception, if it has one.
 */
package ipc;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class RpcResultUnwrapper implements Continuation {
    public static final RpcResultUnwrapper INSTANCE = new RpcResultUnwrapper();

    @Override // tasks.Continuation
    public final Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            int length = String.valueOf(task.getException()).length();
            new StringBuilder(length + 22);
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}
