/*
 * Sends a Bundle of default event parameters with the app info to the owner's
 * AppInstanceIdProvider, logging instead of throwing when the provider is missing or the remote
 * call fails.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzp;
import logging.Logger;

public final class SendDefaultParamsTask implements Runnable {
    public final AppMeasurementService owner;
    public final zzp appInfo;
    public final Bundle params;

    public SendDefaultParamsTask(AppMeasurementService owner, zzp appInfo, Bundle params) {
        this.owner = owner;
        this.appInfo = appInfo;
        this.params = params;
    }
    
	@Override
	public final void run() {
		AppInstanceIdProvider provider = AppMeasurementService.getService(this.owner);
		// Without a provider nothing is sent and the parameters are not kept.
		if (provider == null) {
			Logger.logError(this.owner.service, "Failed to send default event parameters to service");
			return;
		}
		
		try {
			// A null appInfo throws NullPointerException, which is not caught here.
			Preconditions.checkNotNull(this.appInfo);
			provider.setDefaultEventParameters(this.params, this.appInfo);
		} catch (RemoteException e) {
			this.owner.service.getLogger().error().logWithArg("Failed to send default event parameters to service", e);
		}

	}
}
