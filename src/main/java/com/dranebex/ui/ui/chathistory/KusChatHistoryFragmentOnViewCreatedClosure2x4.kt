/*
 * Toggles the create-conversation button inside the empty chat view from a Boolean: true removes
 * the button and false shows it. Only that button changes; the surrounding empty view is left as
 * it is.
 */
package com.dranebex.ui.ui.chathistory

import androidx.lifecycle.Observer
import com.dranebex.ui.databinding.KusFragmentChatHistoryBinding
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

internal class KusChatHistoryFragmentOnViewCreatedClosure2x4(private val binding: KusFragmentChatHistoryBinding) :
    Observer<Boolean> {
    override fun onChanged(hide: Boolean) {
        if (hide) {
            binding.emptyChatView.btnCreateConversation.remove()
        } else {
            binding.emptyChatView.btnCreateConversation.show()
        }
    }
}
