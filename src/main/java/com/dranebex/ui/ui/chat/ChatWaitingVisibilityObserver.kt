/*
 * Calls remove() on the app bar's waiting text when the value is true and show() when it is false.
 */
package com.dranebex.ui.ui.chat

import androidx.lifecycle.Observer
import com.dranebex.ui.databinding.KusAppbarChatBinding
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

internal class ChatWaitingVisibilityObserver(private val binding: KusAppbarChatBinding) :
    Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        if (b) {
            binding.chatWaiting.remove()
        } else {
            binding.chatWaiting.show()
        }
    }
}
