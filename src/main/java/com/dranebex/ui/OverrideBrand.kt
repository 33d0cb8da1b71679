/*
 * Calls overrideBrand with the given id, then passes the resulting chat-setting KusResult to
 * onResponse on Dranebex.mainDispatcher.
 */
package com.dranebex.ui

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.KusChatSetting
import kotlinx.coroutines.withContext

suspend fun Dranebex.overrideBrandAndRespond(brandId: String, onResponse: (KusResult<KusChatSetting?>) -> Unit) {
    val response = overrideBrand(brandId)
    withContext(Dranebex.mainDispatcher) {
        onResponse(response)
    }
}
