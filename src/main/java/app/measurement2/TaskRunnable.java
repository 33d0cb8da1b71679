/*
 * Holds a target and a payload and performs one of five unrelated jobs chosen by type. Type 0
 * initializes the measurement service from an app config. Type 1 reads the collection flag into an
 * AtomicReference for a waiting thread. Type 2 sends measurement-enabled state to the app-instance
 * service. Type 3 delivers a task's failure to a listener. Any other type reports an asset pack
 * error. The expected classes of the two objects depend on the type, so a mismatched pair fails
 * with a ClassCastException when run.
 */
package app.measurement2;

import android.os.RemoteException;

import app.oblanex.AssetPackErrorB;
import com.google.android.gms.common.internal.Preconditions;
import app.logging.Logger;
import app.tasks.FailureListener;
import app.tasks.Task;
import app.tasks.TaskSource2;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.play.core.assetpacks.m_2;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {
    // Selects which of the tasks in run() is performed.
    public final int type;
    public final Object target;
    public final Object payload;

    /**
     * Arguments arrive payload first, then target.
     */
    public TaskRunnable(Object p, Object t, int type) {
        this.type = type;
        payload = p;
        this.target = t;
    }

    /**
     * Always builds a type 4 task, which run() handles in its default branch.
     */
    public TaskRunnable(m_2 t, AssetPackErrorB p) {
        type = 4;
        target = t;
        payload = p;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Initialization runs before the remote config is applied, so the config lands on
                // an initialized service.
                MeasurementService.initialize((MeasurementService) payload, (AppConfig) target);
                ((MeasurementService) payload).applyRemoteConfig(((AppConfig) target).remoteConfig);
                return;
            case 1:
                // The reference itself is the monitor. notify() sits in finally so a thread
                // waiting on it wakes even if reading the flag throws, and in that case the
                // reference keeps its old value.
                synchronized ((AtomicReference) target) {
                    try {
                        ((AtomicReference) target).set(((CollectionController) payload).service.getConfig().getFlag(
                                ((CollectionController) payload).service.getAppInfo().getAppId(), ConfigValues.COLLECTION_FLAG));
                    } finally {
                        ((AtomicReference) target).notify();
                    }
                    return;
                }
            case 2:
                // When no provider is returned, the failure is only logged and nothing is sent.
                AppInstanceIdProvider client = AppInstanceIdManager.getProvider((AppInstanceIdManager) payload);
                if (client == null) {
                    Logger.logError(((AppInstanceIdManager) payload).service, "Failed to send measurementEnabled to service");
                    return;
                }
                try {
                    // A null zzp throws NullPointerException here, and it propagates because only
                    // RemoteException is caught.
                    Preconditions.checkNotNull((zzp) target);
                    client.sendMeasurementEnabled((zzp) target);
                    ((AppInstanceIdManager) payload).markActive();
                    return;
                } catch (RemoteException e) {
                    ((AppInstanceIdManager) payload).service.getLogger().error().logValue("Failed to send measurementEnabled to the service", e);
                    return;
                }
            case 3:
                // The listener is read and called while holding the source's lock, and a null
                // listener skips delivery; requireNonNull throws if the task carries no exception.
                synchronized (TaskSource2.getLock((TaskSource2) payload)) {
                    TaskSource2 taskSource2 = (TaskSource2) payload;
                    if (TaskSource2.getListener(taskSource2) != null) {
                        FailureListener listener = TaskSource2.getListener(taskSource2);
                        Exception exception = ((Task) target).getException();
                        Objects.requireNonNull(exception, "null reference");
                        listener.onFailure(exception);
                    }
                }
                return;
            default:
                // Any type other than 0 to 3 lands here and treats target and payload as the asset
                // pack manager and error pair.
                m_2 manager = (m_2) target;
                AssetPackErrorB assetPackErrorB = (AssetPackErrorB) payload;
                manager.a.b(assetPackErrorB.sessionId, assetPackErrorB.code, assetPackErrorB.size);
                return;
        }
    }
}
