package app.telemetry;

import android.os.IBinder;

import app.binder.BaseProxy;

/**
 * Binder proxy whose interface descriptor must match the remote telemetry service exactly, or
 * calls are rejected.
 */
public final class TelemetryServiceProxy extends BaseProxy {
    public TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
