package com.dravirel.module.presentation.pick_drop

import com.dravirel.module.api.Rest
import com.dravirel.module.pojos.response.ErrorResource
import logging.AppLogger

class PickDropFragment {


    class ErrorResponseHandler : Rest.GenericResponse {
        override fun onError(resource: ErrorResource?) {
            // Logs the error resource as a string and does nothing else, so a null resource is
            // logged as "null".
            AppLogger.log("$resource")
        }
    }



}
