/*
 * ListenerBinder that pairs an AppMeasurementDynamiteService with an EventDispatcher. It only
 * stores the two references given to its constructor.
 */
package app.measurement2;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.measurement.EventDispatcher;

public final class EventDispatcherBridge implements ListenerBinder {

    public final EventDispatcher listener;

    public final AppMeasurementDynamiteService service;

    public EventDispatcherBridge(AppMeasurementDynamiteService service, EventDispatcher listener) {
        this.service = service;
        this.listener = listener;
    }
}
