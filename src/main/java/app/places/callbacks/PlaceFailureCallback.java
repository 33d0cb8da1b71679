/*
 * Reports a failed Places request to the coroutine channel as a generic retry error of unknown
 * type.
 */
package app.places.callbacks;

import com.ixvarel.R;
import com.dravirel.module.core.domain.ErrorType;

import app.ui.util.DialogState;

import kotlinx.coroutines.channels.SendChannel;

import com.dravirel.module.core.domain.ApiResult;

import com.google.android.gms.tasks.OnFailureListener;

public final class PlaceFailureCallback implements OnFailureListener {
    public final SendChannel continuation;

    @Override
    public final void onFailure(Exception exception) {
        // The exception is not inspected, so every failure produces the same retry message and
        // error type.
        this.continuation.offer(new ApiResult.Error(new DialogState.IntNoneState(R.string.please_try_again), ErrorType.UNKNOWN));

    }

    public PlaceFailureCallback(SendChannel mutableResultLiveData) {
        this.continuation = mutableResultLiveData;
    }
}
