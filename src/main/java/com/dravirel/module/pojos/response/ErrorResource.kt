/*
 * Holds an error response's message, title, description and field errors, and can show the title
 * and description as an alert.
 */
package com.dravirel.module.pojos.response

import android.app.Activity

import com.dravirel.module.utils.Utilities

class ErrorResource {
    @JvmField
    var message: String? = ""
    @JvmField
    var data: Any? = null
    @JvmField
    var description:String ? = ""
    @JvmField
    var title:String? = ""
    @JvmField
    var status: String? = null
    var errors: List<FieldError>? = null
    /**
     * errorCode can only be set within this class.
     */
    var errorCode:String? = null
        private set

    class FieldError(var field: String, var message: String)

    private var externalErrorCode: String? = null

    fun show(activity: Activity) {
        Utilities.showAlert(title, description)
    }

}
