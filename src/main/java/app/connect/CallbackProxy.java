/*
 * One-shot holder for a callback tied to an ApiClient. execute runs deliver only while the pending
 * value is still set, then marks the proxy used and removes it from the client's pending-callback
 * collection. clear or unregister drop the pending value, so a later execute skips deliver.
 * Subclasses supply deliver and cancel.
 */
package app.connect;

import android.util.Log;

public abstract class CallbackProxy {

    private Object pendingValue;
    private boolean reused;
    public final ApiClient client;

    public CallbackProxy(ApiClient client) {
        this.client = client;
        this.pendingValue = Boolean.TRUE;
        this.reused = false;
    }

    public abstract void deliver();
    public abstract void cancel();

    public final void clear() {
        synchronized (this) {
            this.pendingValue = null;
        }
    }

    public final void execute() {
        Object pending;
        synchronized (this) {
            pending = this.pendingValue;
            // A second execute only logs this warning and then carries on.
            if(this.reused) {
                Log.w("GmsClient", "Callback proxy " + this.toString() + " being reused. This is not safe.");
            }
        }
        if (pending != null) {
            try {
                deliver();
            } catch (RuntimeException e) {
                throw e;
            }
        }
        synchronized (this) {
            this.reused = true;
        }
        this.unregister();
    }

    public final void unregister() {
        synchronized (this) {
            this.pendingValue = null;
        }
        synchronized (ApiClient.getPendingCallbacks(this.client)) {
            ApiClient.getPendingCallbacks(this.client).remove(this);
        }
    }
}
