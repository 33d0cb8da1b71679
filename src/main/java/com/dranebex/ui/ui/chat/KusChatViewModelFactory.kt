/*
 * Builds a KusChatViewModel from dependencies held by the constructor, so a ViewModelProvider can
 * create it or reuse it. The factory passes each argument on unchanged, except for the
 * conversation id.
 */
package com.dranebex.ui.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.repository.KusUiChatMessageRepository
import com.dranebex.ui.repository.KusUiKbRepository
import com.dranebex.ui.utils.KusNetworkMonitor
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class KusChatViewModelFactory(
    private val conversationId: String?,
    private val defaultMessage: String?,
    private val chatProvider: KusChatProvider,
    private val chatMessageRepository: KusUiChatMessageRepository,
    private val kbRepository: KusUiKbRepository,
    private val networkMonitor: KusNetworkMonitor,
) : ViewModelProvider.Factory {
    /**
     * The modelClass argument is never read, so this factory only works when KusChatViewModel is
     * requested. A null conversationId is passed on as an empty string.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return KusChatViewModel(
            safeArgsConversationId = conversationId ?: "",
            defaultMessage = defaultMessage,
            chatProvider = chatProvider,
            chatMessageRepository = chatMessageRepository,
            kbRepository = kbRepository,
            networkMonitor = networkMonitor
        ) as T
    }
}
