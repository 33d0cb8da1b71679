package app.places.callbacks;

import com.dravirel.module.domain.address.places.FetchPlaceUseCase;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import livedata.MutableResultLiveData;

import logging.AppLogger;

import com.dravirel.module.core.domain.ApiResult;
import com.dravirel.module.core.domain.ProgressBarState;

import tasks.SuccessListener;

public final class FetchPlaceCallback implements SuccessListener<FetchPlaceResponse> {
    public final MutableResultLiveData continuation;
    public final FetchPlaceUseCase useCase;

    @Override
    public final void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
        FetchPlaceResponse it = fetchPlaceResponse;

        try {
            AppLogger.INSTANCE.setTag("FetchPlaceUseCase");
            AppLogger.INSTANCE.d(it.toString());
            // The finally block always publishes Loading(Idle) after this, so observers get the
            // result followed by the progress reset.
            this.continuation.setResult(new ApiResult.Success<>(it));
        } catch (Exception e) {
            // Failures while logging or publishing are turned into an Error result by the use
            // case's handler, not rethrown.
            ApiResult.Error error = useCase.errorHandler.handle(e);
            continuation.setResult(error);
        } finally {
            // Runs on success and error alike, so the progress indicator is always reset.
            this.continuation.setResult(new ApiResult.Loading<>(ProgressBarState.Idle.INSTANCE));
        }
    }

    public FetchPlaceCallback(MutableResultLiveData mutableResultLiveData, FetchPlaceUseCase useCase) {
        this.continuation = mutableResultLiveData;
        this.useCase = useCase;
    }
}
