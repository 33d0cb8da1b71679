package app.measurement2;

import android.os.Bundle;

/**
 * Receives each named event with its origin, parameter bundle and timestamp.
 */
public abstract interface EventListener {

    public abstract void onEvent(String origin, String name, Bundle params, long timestamp);
}
