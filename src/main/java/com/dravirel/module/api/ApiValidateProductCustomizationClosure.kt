/*
 * Passes the validated product items to the callback on the UI thread. A null list or a null
 * context means the callback is never called, and failures are ignored.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.pojos.UpdatedProductItemObject
import org.jetbrains.anko.runOnUiThread

class ApiValidateProductCustomizationClosure(
    private val context: Context?,
    private val onResult: (List<UpdatedProductItemObject>) -> Unit
) : (List<UpdatedProductItemObject>?, Throwable?) -> Unit {

    override fun invoke(list: List<UpdatedProductItemObject>?, throwable: Throwable?) {
        context?.runOnUiThread { list?.let(onResult) }
    }

}
