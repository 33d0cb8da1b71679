/*
 * Lets ViewModelProvider build the end-chat view model with its conversation ID and chat provider,
 * which a no-argument factory could not supply.
 */
package com.dranebex.ui.ui.chat.end

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.providers.KusChatProvider

internal class KusEndChatViewModelFactory(
    private val conversationId: String,
    private val chatProvider: KusChatProvider
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return KusEndChatViewModel(
            conversationId,
            chatProvider
        ) as T
    }
}
