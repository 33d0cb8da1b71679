/*
 * Timer task that reports CUST_TYPING_ENDED for one conversation when it fires.
 */
package com.dranebex.ui.ui.chat

import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.chat.KusTypingStatus
import kotlinx.coroutines.launch
import java.util.TimerTask

class StopTypingTask(
    private val viewModel: KusChatViewModel,
    private val conversationId: String
) : TimerTask() {

    override fun run() {
        // This runs on the Timer thread, and launching in viewModelScope does nothing once the
        // view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.chatProvider.sendTypingStatus(conversationId, KusTypingStatus.CUST_TYPING_ENDED)
        }
    }
}
