/*
 * Fetches the app instance id on a background path and answers a BundleCallback with it. If
 * analytics storage consent is denied, it clears the id in both the identity and the persisted
 * config. Otherwise it asks the owner's AppInstanceIdProvider and copies a non-null answer into
 * both places. The finally block delivers the result on every exit, so the callback gets null
 * after a denial, a missing provider or a RemoteException.
 */
package app.measurement2;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzp;
import app.measurement.BundleCallback;

public final class AppInstanceIdFetcher implements Runnable {
    public final zzp appInfo;
    public final BundleCallback appCallback;
    public final AppMeasurementService owner;
    
    public AppInstanceIdFetcher(AppMeasurementService service, zzp appInfo, BundleCallback bundleCallback) {
        this.owner = service;
        this.appInfo = appInfo;
        this.appCallback = bundleCallback;
    }
    
    @Override
    public final void run() {
        AppInstanceIdProvider provider;
        String appInstanceId = null;
        try {
            // Both copies are cleared so no earlier id survives a denial; the return still passes
            // through finally.
            if (!this.owner.service.getPersistedConfig().getConsent().isAnalyticsStorageGranted()) {
                this.owner.service.getLogger().info().log("Analytics storage consent denied; will not get app instance id");
                this.owner.service.getIdentity().setAppInstanceId((String)null);
                this.owner.service.getPersistedConfig().appInstanceId.set((String)null);
                return;
            }
            provider = AppMeasurementService.getService(this.owner);
            if (provider == null) {
                this.owner.service.getLogger().error().log("Failed to get app instance id");
                return;
            }
            
            // A null appInfo throws NullPointerException, which the RemoteException catch does not
            // handle, but the finally block still answers the callback.
            Preconditions.checkNotNull(this.appInfo);
            appInstanceId = provider.getAppInstanceId(this.appInfo);
            // A null answer leaves the stored ids unchanged rather than erasing them.
            if (appInstanceId != null) {
                this.owner.service.getIdentity().setAppInstanceId(appInstanceId);
                this.owner.service.getPersistedConfig().appInstanceId.set(appInstanceId);
            }
            
            // Reached whenever the provider answered, even with a null id; the failure paths skip
            // it.
            this.owner.onRequestCompleted();
        } catch (RemoteException e) {
            this.owner.service.getLogger().error().logWithArg("Failed to get app instance id", e);
        } finally {
             // the callback is answered on every path, also with a null id
             this.owner.service.getUtils().deliverResult(this.appCallback, appInstanceId);
        }

    }
}
