/*
 * Adapts an EventDispatcher to the EventListener interface. Each event is forwarded unchanged, and
 * a RemoteException from the dispatcher becomes a warning on the service's logger instead of
 * propagating.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.RemoteException;

import app.measurement.EventDispatcher;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerWrapper implements EventListener {
    public final EventDispatcher listener;
    public final AppMeasurementDynamiteService service;

    public EventListenerWrapper(AppMeasurementDynamiteService service, EventDispatcher listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        try {
            listener.dispatchEvent(origin, name, params, timestamp);
        } catch (RemoteException e) {
            MeasurementService measurementService = service.zza;
            if (measurementService != null) {
                measurementService.getLogger().warn().logValue("Event listener threw exception", e);
            }
        }
    }
}
