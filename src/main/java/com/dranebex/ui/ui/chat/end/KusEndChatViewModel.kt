/*
 * Ends one conversation through the chat provider and reports a successful end to the view as an
 * event.
 */
package com.dranebex.ui.ui.chat.end

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.KusResult
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.model.KusEvent
import kotlinx.coroutines.launch

internal class KusEndChatViewModel(
    private val conversationId: String,
    private val chatProvider: KusChatProvider
) : ViewModel() {

    private val _chatEndedEvent = MutableLiveData(KusEvent(false))
    val chatEndedEvent: LiveData<KusEvent<Boolean>> = _chatEndedEvent

    fun endChat() {
        viewModelScope.launch {
            // This runs in viewModelScope, so it is cancelled along with the view model; any
            // result other than Success posts nothing and leaves the sheet open.
            val result = chatProvider.endConversation(conversationId)
            if (result is KusResult.Success) {
                _chatEndedEvent.value = KusEvent(true)
            }
        }
    }
}
