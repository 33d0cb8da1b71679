package com.dranebex.ui.ui.chat

import com.dranebex.ui.Dranebex
import com.dranebex.ui.ui.chat.itemview.KusOpenMergedConversationClickListener

internal class KusChatFragmentOpenMergedListener : KusOpenMergedConversationClickListener {
    /**
     * Opens the merged conversation through the Dranebex singleton; failures are only logged by
     * the callback.
     */
    override fun openMergedConversation(conversationId: String) {
        Dranebex.getInstance()
            .openConversationWithId(
                conversationId,
                KusChatFragmentOpenMergedConversation1
            )
    }
}
