/*
 * Provides two shared instances. Each serves as a success listener for place fetches that does
 * nothing, and as a consumer that restarts startup whenever it receives a value.
 */
package app.places.callbacks;

import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import events.AppEvent;

import functions.ValueConsumer;

import startup.Bootstrap;

import tasks.SuccessListener;

public final class EmptyPlaceCallback implements SuccessListener<FetchPlaceResponse>, ValueConsumer {

    public static final EmptyPlaceCallback ERROR_HANDLER = new EmptyPlaceCallback();

    public static final EmptyPlaceCallback SUCCESS_HANDLER = new EmptyPlaceCallback();

    // Nothing to do with the response.
    @Override
    public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
        FetchPlaceResponse response = fetchPlaceResponse;
    }

    @Override
    public void accept(Object obj) {
        // The cast throws ClassCastException for anything that is not an AppEvent, and the event
        // is otherwise unused.
        AppEvent event = (AppEvent) obj;
        Bootstrap.start();
    }

}
