/*
 * Fetches a conversation by id, opens the support view for it when the fetch succeeds, and then
 * reports the fetch result to the callback on the main dispatcher.
 */
package com.dranebex.ui

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversation
import kotlinx.coroutines.withContext

internal suspend fun Dranebex.openConversationWithIdAndRespond(
    conversationId: String,
    onResponse: KusCallback<KusConversation>
) {
    val getConversation = chatProvider().getConversation(conversationId)
    // A failed fetch opens nothing, yet its result still reaches the callback below.
    if (getConversation is KusResult.Success) {
        // A merged conversation is opened under the id it was merged into
        val mergedTo = getConversation.dataOrNull?.mergedTo
        if (mergedTo != null) {
            showSupport(conversationId = mergedTo)
        } else {
            showSupport(conversationId = conversationId)
        }
    }

    val withContext = withContext(
        context = Dranebex.mainDispatcher,
        block = {
            onResponse(getConversation)
        }
    )
}
