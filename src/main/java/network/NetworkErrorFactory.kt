package network

import app.ui.util.DialogState
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ErrorType
import com.ixvarel.R
import java.io.IOException

/** Maps a failed call's exception to an error: no connection (an IOException) or anything else. */
class NetworkErrorFactory {

    fun <T> create(e: Throwable): ApiResult.Error<T> =
        if (e is IOException) {
            ApiResult.Error(DialogState.IntNoneState(R.string.please_check_internet), ErrorType.NETWORK)
        } else {
            ApiResult.Error(DialogState.IntNoneState(R.string.please_try_again), ErrorType.UNKNOWN)
        }

    companion object {
        @JvmStatic
        fun create(): NetworkErrorFactory = NetworkErrorFactory()
    }
}
