/*
 * Success continuation that maps a reply Bundle to a null result when it carries the
 * "google.messenger" key, and otherwise passes the Bundle through unchanged, including null.
 */
package ipc;

import android.os.Bundle;

import tasks.SuccessContinuation;
import tasks.Task;
import tasks.Tasks;

public final class BundleFilter implements SuccessContinuation {
    public static final BundleFilter INSTANCE = new BundleFilter();

    @Override // tasks.SuccessContinuation
    public final Task then(Object value) {
        Bundle bundle = (Bundle) value;
        int requestCode = RequestClient.requestCode;
        return bundle != null && bundle.containsKey("google.messenger") ? Tasks.forResult(null) : Tasks.forResult(bundle);
    }
}
