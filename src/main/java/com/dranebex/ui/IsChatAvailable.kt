/*
 * Suspends while the chat provider checks chat availability, then passes the answer to the
 * caller's callback on the main dispatcher.
 */
package com.dranebex.ui

import com.dranebex.core.models.KusChatAvailability
import kotlinx.coroutines.withContext

internal suspend fun Dranebex.isChatAvailableAndRespond(onResponse: KusCallback<KusChatAvailability>) {
    val chatAvailability = chatProvider().isChatAvailable()
    val withContext = withContext(
        context = Dranebex.mainDispatcher,
        block = {
            onResponse(chatAvailability)
        }
    )
}
