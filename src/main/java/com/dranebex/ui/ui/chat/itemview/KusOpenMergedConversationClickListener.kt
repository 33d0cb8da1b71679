/*
 * Callback that receives the id of the merged conversation to open.
 */
package com.dranebex.ui.ui.chat.itemview

internal interface KusOpenMergedConversationClickListener {
    fun openMergedConversation(conversationId: String)
}
