/*
 * Runnable with two behaviours chosen by the constructor used, sharing Object-typed fields that
 * each mode casts back. The b_2 constructor sets mode 1, and running it forwards the Bundle and
 * AssetPackState to target.g. The ReferrerRequest constructor sets mode 0, which runs on the
 * worker thread, puts the request's package name into a Bundle under "package_name" and asks the
 * ReferrerService for the install referrer.
 */
package app.measurement2;

import android.content.ServiceConnection;
import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.b_2;
import app.measurement.ReferrerService;

public final class InstallReferrerTask implements Runnable {
    /**
     * Any mode other than 0 takes the default branch.
     */
    public final int mode;
    public final Object target;
    /**
     * Holds the Bundle in mode 1 and the ServiceConnection in mode 0.
     */
    public final Object connection;
    public final Object params;
    
    public InstallReferrerTask(b_2 target, Bundle connection, AssetPackState params) {
        mode = 1;
        this.target = target;
        this.connection = connection;
        this.params = params;
    }


    public InstallReferrerTask(ReferrerRequest params, ReferrerService referrerService, ServiceConnection connection) {
        mode = 0;
        this.target = referrerService;
        this.connection = connection;
        this.params = params;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0:
                ReferrerRequest params = (ReferrerRequest) this.params;
                ReferrerContext context = params.context;
                String packageName = params.packageName;
                ReferrerService referrerService = (ReferrerService) this.target;
                context.service.getScheduler().assertOnWorkerThread();
                Bundle extras = new Bundle();
                extras.putString("package_name", packageName);
                try {
                    // Only a null response is checked here; it is logged as an error.
                    if (referrerService.getInstallReferrer(extras) == null) {
                        context.service.getLogger().error().log("Install Referrer Service returned a null response");
                    }
                } catch (Exception ex) {
                    context.service.getLogger().error().logWithArg("Exception occurred while retrieving the Install Referrer", ex.getMessage());
                }

                context.service.getScheduler().assertOnWorkerThread();
                MeasurementService.verify();
                throw null;

            default:
                ((b_2) target).g((Bundle) this.connection, (AssetPackState) this.params);
                break;
        }
    }
}
