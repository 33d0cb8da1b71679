/*
 * A binder proxy bound to the telemetry service descriptor, which must match the remote interface.
 */
package app.telemetry;

import android.os.IBinder;

import app.base.ProxyBase;

public final class TelemetryServiceProxy extends ProxyBase {
    public TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
