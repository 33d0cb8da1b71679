package app.places.callbacks;

import com.ixvarel.R;
import com.dravirel.module.core.domain.ErrorType;

import app.ui.util.DialogState;

import livedata.MutableResultLiveData;

import com.dravirel.module.core.domain.ApiResult;

import tasks.FailureListener;

public final class PlaceFailureCallback implements FailureListener {
    public final MutableResultLiveData continuation;

    @Override
    public final void onFailure(Exception exception) {
        // Every failure maps to the same generic retry message with UNKNOWN type; the exception is
        // not inspected.
        this.continuation.setResult(new ApiResult.Error(new DialogState.IntNoneState(R.string.please_try_again), ErrorType.UNKNOWN));

    }

    public PlaceFailureCallback(MutableResultLiveData mutableResultLiveData) {
        this.continuation = mutableResultLiveData;
    }
}
