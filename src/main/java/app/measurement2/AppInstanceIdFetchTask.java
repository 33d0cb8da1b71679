/*
 * Fetches the app instance id on a worker thread and hands it to a thread waiting on the shared
 * AtomicReference, which also serves as the lock. With analytics storage consent, it asks the
 * remote client for the id, saves a non-null id to identity and persisted state, and reports
 * success. Without consent, it clears the id in both places and in the reference. Every path ends
 * in notify.
 */
package app.measurement2;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzp;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdFetchTask implements Runnable {
    public final zzp metadata;
    public final AtomicReference result;
    public final AppInstanceIdManager service;

    @Override
    public final void run() {
        // Holding the result monitor for the whole task is what lets the finally block call
        // notify; without it notify would throw IllegalMonitorStateException.
        synchronized (result) {
            try {
                try {
                    if (service.runtime.getPersistedState().getConsent().isAnalyticsStorageAllowed()) {
                        final MeasurementClient client = AppInstanceIdManager.getClient(service);
                        // With no client the reference keeps its previous value, so the waiter
                        // reads whatever was there before.
                        if (client == null) {
                            service.runtime.getLogger().error().log("Failed to get app instance id");
                            return;
                        }
                        dd.m_2.j(metadata);
                        result.set(client.getAppInstanceId(metadata));
                        final String result = (String) this.result.get();
                        if (result != null) {
                            service.runtime.getIdentity().setAppInstanceId(result);
                            service.runtime.getPersistedState().appInstanceId.set(result);
                        }
                        service.onRemoteCallSucceeded();
                    } else {
                        service.runtime.getLogger().info().log("Analytics storage consent denied; will not get app instance id");
                        service.runtime.getIdentity().setAppInstanceId(null);
                        service.runtime.getPersistedState().appInstanceId.set(null);
                        result.set(null);
                    }
                    return;
                } catch (final RemoteException exception) {
                    service.runtime.getLogger().error().log("Failed to get app instance id", exception);
                    return;
                }
            } finally {
                // wakes the thread waiting for the result
                result.notify();
            }
        }
    }

    public AppInstanceIdFetchTask(final AppInstanceIdManager service, final AtomicReference result, final zzp metadata) {
        this.service = service;
        this.result = result;
        this.metadata = metadata;
    }
}
