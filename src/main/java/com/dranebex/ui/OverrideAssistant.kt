/*
 * Calls overrideAssistant with the given id, then hands the KusResult to onResponse on
 * Dranebex.mainDispatcher rather than the caller's dispatcher.
 */
package com.dranebex.ui

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusAssistant
import kotlinx.coroutines.withContext

suspend fun Dranebex.overrideAssistantAndRespond(assistantId: String, onResponse: (KusResult<KusAssistant?>) -> Unit) {
    val response = overrideAssistant(assistantId)
    withContext(Dranebex.mainDispatcher) {
        onResponse(response)
    }
}
