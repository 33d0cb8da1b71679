/*
 * Runnable with two behaviours picked by mode, with owner and lock cast per mode. In mode 0 the
 * owner is a DeferredLinkHandler and lock an AtomicReference: it stores the config value for the
 * app id under LOOKUP_FLAG and notifies the waiter. Any other mode treats owner as a
 * ServiceConnector and lock as the provider to install.
 */
package app.measurement2;

import java.util.concurrent.atomic.AtomicReference;

public final class NotifyTask implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object lock;
    
    public NotifyTask(Object owner, Object lock, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.lock = lock;
    }
    
	@Override
	public final void run() {

        switch (mode) {
            case 0:
                // notify needs the monitor of the same object the waiting thread waits on, so the
                // reference itself is locked.
                synchronized (this.lock) {
                    try {
                        ((AtomicReference) this.lock).set(((DeferredLinkHandler) this.owner).service.getConfig().getValue(
                            ((DeferredLinkHandler) this.owner).service.getAppInfo().getAppId(),
                            Flags.LOOKUP_FLAG));
                    } finally {
                        // wakes the thread waiting on the reference
                        ((AtomicReference) this.lock).notify();
                    }
                }
                return;
            default:
                // Locking the connector keeps the pending clear and the connection check together.
                synchronized (this.owner) {
                    ServiceConnector connector = (ServiceConnector) this.owner;
                    ServiceConnector.clearPending(connector);
                    // The provider is set only when not yet connected, so a repeated callback does
                    // not replace the current service; pending is cleared either way.
                    if (!((ServiceConnector) this.owner).manager.isConnected()) {
                        ((ServiceConnector) this.owner).manager.service.getLogger().verbose().log("Connected to service");
                        ((ServiceConnector) this.owner).manager.setService((AppInstanceIdProvider) this.lock);
                    }
                    return;
                }
        }
	}
}
