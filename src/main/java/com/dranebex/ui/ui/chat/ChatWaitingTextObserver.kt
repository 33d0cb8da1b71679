/*
 * Copies the waiting text onto the app bar; null or blank values leave the current text as it is.
 */
package com.dranebex.ui.ui.chat

import androidx.lifecycle.Observer
import com.dranebex.ui.databinding.KusAppbarChatBinding

internal class ChatWaitingTextObserver(private val binding: KusAppbarChatBinding) :
    Observer<String?> {
    override fun onChanged(s: String?) {
        if (!s.isNullOrBlank()) {
            binding.chatWaiting.text = s
        }
    }
}
