/*
 * Logs a successful place fetch response under a fixed tag, then forwards it unchanged into a
 * coroutine channel as a success result. If logging or sending throws, the use case's error
 * handler turns the exception into an error result instead. The finally block always sends an idle
 * loading state afterwards.
 */
package app.places.callbacks;

import com.dravirel.module.domain.address.places.FetchPlaceUseCase;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import kotlinx.coroutines.channels.SendChannel;

import logging.AppLogger;

import com.dravirel.module.core.domain.ApiResult;
import com.dravirel.module.core.domain.ProgressBarState;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FetchPlaceCallback implements OnSuccessListener<FetchPlaceResponse> {
    public final SendChannel continuation;
    public final FetchPlaceUseCase useCase;

    @Override
    public final void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
        FetchPlaceResponse it = fetchPlaceResponse;

        try {
            AppLogger.INSTANCE.setTag("FetchPlaceUseCase");
            AppLogger.INSTANCE.d(it.toString());
            // The response is not mapped here, so consumers receive the raw Places response
            // object.
            this.continuation.offer(new ApiResult.Success<>(it));
        } catch (Exception e) {
            ApiResult.Error error = useCase.getErrorHandler().handle(e);
            continuation.offer(error);
        } finally {
            this.continuation.offer(new ApiResult.Loading<>(ProgressBarState.Idle.INSTANCE));
        }
    }

    public FetchPlaceCallback(SendChannel mutableResultLiveData, FetchPlaceUseCase useCase) {
        this.continuation = mutableResultLiveData;
        this.useCase = useCase;
    }
}
