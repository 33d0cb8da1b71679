package app.location;

import app.api.internal.ListenerHolder;

/**
 * Groups a location client with its holder and listener.
 */
public final class LocationRequestHolder {

    /**
     * Keeps a fused location client together with its holder and the listener holder it
     * registered.
     */
    public final FusedLocationClient client;
    public final ViewModelComponentBase holder;
    public final ListenerHolder listener;

    /**
     * Main constructor, does nothing interesting.
     */
    public LocationRequestHolder(
            final FusedLocationClient client,
            final ViewModelComponentBase holder,
            final ListenerHolder listener
    ) {
        this.client = client;
        this.holder = holder;
        this.listener = listener;
    }
}
