package app.places.callbacks;

import com.ixvarel.R;
import com.dravirel.module.core.domain.ErrorType;
import com.dravirel.module.domain.address.places.FindAutoCompletePredictionsUseCase;
import com.dravirel.module.ui.lists.items.SearchResultItem;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.DialogState;

import livedata.MutableResultLiveData;

import logging.AppLogger;

import com.dravirel.module.core.domain.ApiResult;
import com.dravirel.module.core.domain.ProgressBarState;

import tasks.SuccessListener;

public final class AutocompleteSuccessCallback implements SuccessListener<FindAutocompletePredictionsResponse> {
    public final MutableResultLiveData continuation;

    public final FindAutoCompletePredictionsUseCase useCase;

    @Override
    public final void onSuccess(FindAutocompletePredictionsResponse findAutocompletePredictionsResponse) {
        FindAutocompletePredictionsResponse it = findAutocompletePredictionsResponse;

        try {
            AppLogger.INSTANCE.setTag("FindAutoCompletePredictionsUseCase");
            AppLogger.INSTANCE.d(it.toString());
            // A null or empty prediction list is reported as an Error, not an empty Success, so
            // "no matches" shows the retry message.
            if (it.getAutocompletePredictions() != null && !it.getAutocompletePredictions().isEmpty()) {
                List srList = new ArrayList();
                for (AutocompletePrediction p : it.getAutocompletePredictions()) {

                    SearchResultItem sr = new SearchResultItem();
                    // A null span style yields the plain primary and secondary text.
                    sr.label = p.getPrimaryText(null).toString();
                    sr.description = p.getSecondaryText(null).toString();
                    sr.icon = R.drawable.google_icon;
                    sr.data = p;
                    // The GOOGLE type with the raw prediction in data marks the item as coming
                    // from this source.
                    sr.type = "GOOGLE";
                    srList.add(sr);
                }
                continuation.setResult(new ApiResult.Success(srList));
            } else {
                continuation.setResult(new ApiResult.Error(new DialogState.IntNoneState(R.string.please_try_again), ErrorType.UNKNOWN));
            }
        } catch (Exception e) {
            ApiResult.Error error = useCase.errorHandler.handle(e);
            continuation.setResult(error);
        } finally {
            // Always published last, after Success or Error, to reset the progress indicator.
            continuation.setResult(new ApiResult.Loading<>(ProgressBarState.Idle.INSTANCE));
        }
    }

    public AutocompleteSuccessCallback(MutableResultLiveData mutableResultLiveData, FindAutoCompletePredictionsUseCase useCase) {
        this.continuation = mutableResultLiveData;
        this.useCase = useCase;
    }
}
