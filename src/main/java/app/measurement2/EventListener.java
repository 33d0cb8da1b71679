package app.measurement2;

import android.os.Bundle;

/**
 * Receives each named event with its parameter bundle.
 */
public abstract interface EventListener {

    public abstract void onEvent(String name, Bundle params);
}
