/*
 * Turns a successful Places autocomplete response into search result items and sends them, or an
 * error, into a coroutine channel. Each prediction becomes a result item tagged as a Google entry,
 * and its data field keeps the original prediction. A null or empty prediction list is reported as
 * a retry error, not as an empty success. Any exception while mapping goes through the use case's
 * error handler, and every path ends by sending an idle loading state so a progress bar can stop.
 */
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

import kotlinx.coroutines.channels.SendChannel;

import logging.AppLogger;

import com.dravirel.module.core.domain.ApiResult;
import com.dravirel.module.core.domain.ProgressBarState;

import com.google.android.gms.tasks.OnSuccessListener;

public final class AutocompleteSuccessCallback implements OnSuccessListener<FindAutocompletePredictionsResponse> {
    public final SendChannel continuation;

    public final FindAutoCompletePredictionsUseCase useCase;

    @Override
    public final void onSuccess(FindAutocompletePredictionsResponse findAutocompletePredictionsResponse) {
        FindAutocompletePredictionsResponse it = findAutocompletePredictionsResponse;

        try {
            AppLogger.INSTANCE.setTag("FindAutoCompletePredictionsUseCase");
            AppLogger.INSTANCE.d(it.toString());
            // Both null and an empty list take the else branch, so consumers never receive an
            // empty success list.
            if (it.getAutocompletePredictions() != null && !it.getAutocompletePredictions().isEmpty()) {
                List srList = new ArrayList();
                for (AutocompletePrediction p : it.getAutocompletePredictions()) {

                    SearchResultItem sr = new SearchResultItem();
                    sr.label = p.getPrimaryText(null).toString();
                    sr.description = p.getSecondaryText(null).toString();
                    sr.icon = R.drawable.google_icon;
                    // Keeping the whole prediction lets a later step read its other fields when
                    // the user picks this item.
                    sr.data = p;
                    sr.type = "GOOGLE";
                    srList.add(sr);
                }
                continuation.offer(new ApiResult.Success(srList));
            } else {
                continuation.offer(new ApiResult.Error(new DialogState.IntNoneState(R.string.please_try_again), ErrorType.UNKNOWN));
            }
        } catch (Exception e) {
            ApiResult.Error error = useCase.getErrorHandler().handle(e);
            continuation.offer(error);
        } finally {
            // This runs after the success, the retry error or the handled exception, so the idle
            // state always arrives last.
            continuation.offer(new ApiResult.Loading<>(ProgressBarState.Idle.INSTANCE));
        }
    }

    public AutocompleteSuccessCallback(SendChannel mutableResultLiveData, FindAutoCompletePredictionsUseCase useCase) {
        this.continuation = mutableResultLiveData;
        this.useCase = useCase;
    }
}
