package location;

import android.location.Location;

import coroutines.Continuation;

import tasks.Task;

public interface LocationProvider {
    /**
     * Suspending call that yields the task delivering the last known location.
     */
    Object fetchLastLocation(Continuation<? super Task<Location>> continuation);
}
