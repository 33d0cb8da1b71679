/*
 * Handles an error response from a Rest call by hiding the loading indicator, then calling onStart
 * on the host loader's callback when one is set.
 */
package app.services;

import com.dravirel.module.api.Rest;
import com.dravirel.module.pojos.response.ErrorResource;
import com.dravirel.module.utils.Utilities;

public final class ErrorResponseHandler implements Rest.GenericResponse {
    public final ServicesLoader host;

    public ErrorResponseHandler(ServicesLoader servicesLoader) {
        this.host = servicesLoader;
    }

    @Override
    public final void onError(ErrorResource errorResource) {
        Utilities.hideLoading();
        ServicesLoader.ServicesCallback<Object> callback = this.host.callback;
        // The callback field on ServicesLoader may be unset, and a null callback just skips the
        // notification.
        if (callback != null) {
            callback.onStart();
        }
    }
}
