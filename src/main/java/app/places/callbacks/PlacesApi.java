package app.places.callbacks;

import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import coroutines.SuspendContinuation;

import tasks.PendingTask;

public interface PlacesApi {

    /**
     * Suspend-style call: the Object return lets the call either produce its result directly or
     * suspend and deliver it through the continuation.
     */
    Object findAutocompletePredictions(
            FindAutocompletePredictionsRequest findAutocompletePredictionsRequest,
            SuspendContinuation<? super PendingTask<FindAutocompletePredictionsResponse>> continuation
    );

    /**
     * Same suspend pattern as above, yielding a pending task for the place fetch.
     */
    Object fetchPlace(
            FetchPlaceRequest fetchPlaceRequest,
            SuspendContinuation<? super PendingTask<FetchPlaceResponse>> continuation
    );
}
