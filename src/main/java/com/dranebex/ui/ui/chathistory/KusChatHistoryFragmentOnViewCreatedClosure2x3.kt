/*
 * Removes the new-conversation button when the observed flag is true and shows it when the flag is
 * false, using the project's remove and show view extensions.
 */
package com.dranebex.ui.ui.chathistory

import androidx.lifecycle.Observer
import com.dranebex.ui.databinding.KusFragmentChatHistoryBinding
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

internal class KusChatHistoryFragmentOnViewCreatedClosure2x3(private val binding: KusFragmentChatHistoryBinding) :
    Observer<Boolean> {
    override fun onChanged(hide: Boolean) {
        if (hide) {
            binding.btnNewConversation.remove()
        } else {
            binding.btnNewConversation.show()
        }
    }
}
