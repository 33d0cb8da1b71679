/*
 * Rest.GenericResponse adapter that, on error, runs the optional callback if one was given and
 * ignores the ErrorResource.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.response.ErrorResource

class ApiCheckCredibilityClosure2(private val onError: (() -> Unit)?) : Rest.GenericResponse {
    override fun onError(resource: ErrorResource?) {
        onError?.invoke()
    }

}
